/*
 * Builds a statistics card from two fragment arguments: an integer count under "choucha_num" and a
 * long duration under "useTimes". It shows the count, a second figure derived from the duration,
 * and the duration scaled to a unit with a matching caption. The user type from UserSettings picks
 * the full or alternate background image and decides whether the two lines, the two captions and
 * both number fields are shown or removed. Every value is recomputed inside onCreateView each time
 * the view is built, so the fields hold only the results of the latest build.
 */
package com.galledex.hackbuteer.hackbuteer.statistic;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galledex.hackbuteer.R;
import com.galledex.hackbuteer.hackbuteer.mine.utils.UserSettings;

public class ArrayFragment extends Fragment {

    private static String logTag = "ArrayFragment";
    /**
     * Read from the "choucha_num" argument, or 0 when the fragment has no argument bundle.
     */
    private int chouchaNum;
    /**
     * Read from the "useTimes" argument; the unit choice further down compares it with 60 and
     * 3600.
     */
    private long useTime;
    /**
     * useTime divided by 300 with truncation, or 0 when useTime is zero or negative.
     */
    private int gcNum;


    @Override
    public void onActivityCreated(Bundle arg0) {
        super.onActivityCreated(arg0);
    }

    @Override
    public void onCreate(Bundle paramBundle) {
        super.onCreate(paramBundle);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(
                R.layout.recorddetail_fragment_layout, container,
                false);
        // getArguments() is null when the fragment was created without a bundle, so both reads
        // fall back to 0; a bundle that lacks the key also gives 0 from getInt and getLong.
        chouchaNum = getArguments() != null ? getArguments().getInt("choucha_num") : 0;
        useTime = getArguments() != null ? getArguments().getLong("useTimes") : 0;
        if (useTime >0) {
            // Integer division floors, e.g. useTime 899 gives 2 and 900 gives 3.
            gcNum = (int) (useTime / 300);
        } else {
            gcNum = 0;
        }

        RelativeLayout RelativeLayoutView = (RelativeLayout) view.findViewById(R.id.rela_viewpager_tongji1);
        LinearLayout viewpager_line1 = (LinearLayout) view.findViewById(R.id.viewpager_line1);
        LinearLayout viewpager_line2 = (LinearLayout) view.findViewById(R.id.viewpager_line2);
        TextView viewpager_tv1 = (TextView) view.findViewById(R.id.viewpager_tv1);
        TextView viewpager_tv2 = (TextView) view.findViewById(R.id.viewpager_tv2);

        TextView tv = (TextView) view.findViewById(R.id.arrayfragment_item_choucha_num);
        tv.setText(chouchaNum + "");
        TextView tv_gC = (TextView) view.findViewById(R.id.arrayfragment_item_gc_num);
        tv_gC.setText(gcNum + "");

        // Read again on every view build, so a changed setting takes effect the next time the view
        // is created.
        int userType = UserSettings.getInstance(getActivity()).getUserType();
        // user types 4, 5 and 10 get the reduced layout
        if (userType != 4 && userType != 5
                && userType != 10) {
            RelativeLayoutView.setBackground(getResources().getDrawable(R.mipmap.hb_fragment_statistics_all_bg));
            viewpager_line1.setVisibility(View.VISIBLE);
            viewpager_line2.setVisibility(View.VISIBLE);
            viewpager_tv1.setVisibility(View.VISIBLE);
            viewpager_tv2.setVisibility(View.VISIBLE);
            tv.setVisibility(View.VISIBLE);
            tv_gC.setVisibility(View.VISIBLE);
        } else {
            RelativeLayoutView.setBackground(getResources().getDrawable(R.mipmap.hb_fragment_statistics_all_bg2));
            // GONE rather than INVISIBLE, so the hidden views also give up their layout space.
            viewpager_line1.setVisibility(View.GONE);
            viewpager_line2.setVisibility(View.GONE);
            viewpager_tv1.setVisibility(View.GONE);
            viewpager_tv2.setVisibility(View.GONE);
            tv.setVisibility(View.GONE);
            tv_gC.setVisibility(View.GONE);
        }

        TextView useTimeText = (TextView) view.findViewById(R.id.arrayfragment_item_use_time_text);
        TextView tvUseTime = (TextView) view.findViewById(R.id.arrayfragment_item_use_time);
        // When useTime is 0 only the number is set, and the caption keeps whatever text the layout
        // gives it.
        if (useTime == 0) {
            tvUseTime.setText("0");
        } else {
            // Picks a unit by size: below 60 the raw value with the time_mill caption, below 3600
            // whole minutes, otherwise whole hours; a negative useTime also lands here and is
            // shown as is.
            if (useTime < 60) {  // 小于60秒写毫秒
                tvUseTime.setText(useTime + "");
                useTimeText.setText(getResources().getString(R.string.hb_fragmrnt_statistics_layout_time_mill));
            } else if (useTime / 60 < 60) {   // 小于60分钟写分钟
                // useTime / 60 is long division, so Math.round receives an already floored value:
                // 119 shows 1, not 2.
                tvUseTime.setText(Math.round((useTime / 60)) + "");
                useTimeText.setText(getResources().getString(R.string.hb_fragmrnt_statistics_layout_time_minute));
            } else if ((useTime / (3600)) > 0) {
                // Always true when reached, because the outer test already needs a quotient above
                // 0.
                if ((useTime / (3600)) > 0) {   // 不小于60分钟统一用小时
                    // Same flooring as the minutes case: 5399 shows 1 and 7200 shows 2.
                    tvUseTime.setText(Math.round(useTime / (3600)) + "");
                    useTimeText.setText(getResources().getString(R.string.hb_fragmrnt_statistics_layout_time_hour));
                }
            }
        }

        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

}
