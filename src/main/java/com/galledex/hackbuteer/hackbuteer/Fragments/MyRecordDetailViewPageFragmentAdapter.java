/*
 * Pager adapter for the statistics screen. It reads records and totalData live from the activity
 * and makes one CubArrayFragment page per daily record, or a single page when the list is empty.
 * Each page receives three values in a Bundle.
 */
package com.galledex.hackbuteer.hackbuteer.Fragments;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.view.ViewGroup;

import com.galledex.hackbuteer.hackbuteer.bean.StatisticData;
import com.galledex.hackbuteer.hackbuteer.statistic.CubArrayFragment;

public class MyRecordDetailViewPageFragmentAdapter extends FragmentStatePagerAdapter {
    final HBCubStatisticsActivity activity;

    public MyRecordDetailViewPageFragmentAdapter(HBCubStatisticsActivity activity, FragmentManager fm) {
        super(fm);
        this.activity = activity;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        super.destroyItem(container, position, object);
    }

    @Override
    public int getCount() {
        // Always at least one page, so an empty list still shows the totals.
        return activity.records.size() == 0 ? 1 :activity.records.size();
    }

    @Override
    public Fragment getItem(int position) {
        StatisticData data = new StatisticData();
        if (activity.records.size() != 0) {
           data = activity.records.get(position);
        }

        CubArrayFragment cubAray =new CubArrayFragment();
        Bundle bundle = new Bundle();
        //这里放3个值，如果当天没有使用时长则用总数据
        if (data.useTotalLength <= 0  && activity.totalData != null){
            //显示总的数据
            bundle.putInt("choucha_num", activity.totalData.timesNum);
            bundle.putLong("useTimes", activity.totalData.useTimes);
            bundle.putInt("gc_num",activity.totalData.orgasmNum);
        }else {
            //显示每日的数据
            bundle.putInt("choucha_num", data.useTimes);
            bundle.putLong("useTimes", data.useTotalLength);
            bundle.putInt("gc_num", data.orgasmTimes);
        }
        cubAray.setArguments(bundle);
        return cubAray;
    }

    @Override
    public int getItemPosition(Object object) {
        //返回POSITION_NONE让每次刷新都重建页面
        return FragmentStatePagerAdapter.POSITION_NONE;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        return super.instantiateItem(container, position);
    }
}
