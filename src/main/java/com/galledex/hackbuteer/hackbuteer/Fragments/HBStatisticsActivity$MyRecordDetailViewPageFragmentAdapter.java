package com.galledex.hackbuteer.hackbuteer.Fragments;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.view.ViewGroup;

import com.galledex.hackbuteer.hackbuteer.bean.StatisticData;
import com.galledex.hackbuteer.hackbuteer.statistic.ArrayFragment;

/**
 * Every page is built from the activity's statisticList at request time. There is always at least
 * one page, so an empty history shows totals.
 */
public class HBStatisticsActivity$MyRecordDetailViewPageFragmentAdapter extends FragmentStatePagerAdapter {

    final HBStatisticsActivity activity;
    public HBStatisticsActivity$MyRecordDetailViewPageFragmentAdapter(HBStatisticsActivity activity,FragmentManager fm) {
        super(fm);
        this.activity= activity;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        System.out.println("position Destory" + position);
        super.destroyItem(container, position, object);
    }

    @Override
    public Fragment getItem(int arg0) {
        StatisticData data = new StatisticData();
        if (activity.statisticList.size() != 0) {
            data = activity.statisticList.get(arg0);
        }
        ArrayFragment fragment = new ArrayFragment();
        Bundle args = new Bundle();
        // A day with no use length shows the overall totals once they are loaded, and the day's
        // own zeros before that.
        if (data.useTotalLength <= 0) {
            if (activity.totalData == null) {
                args.putInt("choucha_num", data.useTimes);
                args.putLong("useTimes", data.useTotalLength);
                args.putInt("gc_num", data.orgasmTimes);
            } else {
                args.putInt("choucha_num", activity.totalData.timesNum);
                args.putLong("useTimes", activity.totalData.useTimes);
                args.putInt("gc_num", activity.totalData.orgasmNum);
            }
        } else {
            args.putInt("choucha_num", data.useTimes);
            args.putLong("useTimes", data.useTotalLength);
            args.putInt("gc_num", data.orgasmTimes);
        }

        fragment.setArguments(args);
        return fragment;
    }

    /**
     * POSITION_NONE makes every notifyDataSetChanged recreate all pages, so they pick up changed
     * list data; the pager calls this after each button move.
     */
    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        return super.instantiateItem(container, position);
    }

    @Override
    public int getCount() {
        return activity.statisticList.size() == 0 ? 1 : activity.statisticList.size();
    }

}
