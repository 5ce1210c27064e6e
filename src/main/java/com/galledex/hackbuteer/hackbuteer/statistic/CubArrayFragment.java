/*
 * Builds a statistics card on a CubView background from the "choucha_num" and "useTimes"
 * arguments. It shows four values: a count, the duration, a score and gNum, each with a unit
 * string, plus a rating text picked by score band. When the duration is positive, the count from
 * the arguments is replaced by one derived from the duration, and the score is worked out from
 * both. gNum stays 0 on every path through the shown code, so its field always reads 0 with its
 * unit.
 */
package com.galledex.hackbuteer.hackbuteer.statistic;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.galledex.hackbuteer.R;
import com.galledex.hackbuteer.hackbuteer.mine.utils.UserSettings;
import com.galledex.lib.view.curveview.CubView;

public class CubArrayFragment extends Fragment {

    private static String logTag = "ArrayFragment";
    private int chouchaNum = 0;  //抽插次数
    private long useTime = 0;  //使用时间
    private int score = 0;  //冲击力
    private int gNum = 0;  //G点高潮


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
                R.layout.cub_recorddetail_fragment_layout, container,
                false);
        // Both reads fall back to 0 when there is no argument bundle; when useTime turns out
        // positive the count read here is overwritten below.
        chouchaNum = getArguments() != null ? getArguments().getInt("choucha_num") : 0;
        useTime = getArguments() != null ? getArguments().getLong("useTimes") : 0;
        /*
         * 抽插次数：       若干 次每次2.8秒
         使用时间：若干 毫秒
         G感冲击力：       若干 次（均得分） 75——100算超人，50—75之间是猛男，30——50之间属于硬汉，30以下是“牛郎”
         G点高潮：         G高潮 次
         */
        if (useTime > 0) {
            // Overwrites the argument count; e.g. useTime 100 gives (int)(100 / 2.8) = 35.
            chouchaNum = (int) (useTime/2.8);
            // The cast applies to useTime before the division, so this is integer division: 100
            // gives 16.
            int secondTime = (int) useTime / 6;
            int scoreTime = 10 * chouchaNum;

            // useTime below 6 makes secondTime 0, and the guard avoids dividing by zero, leaving
            // score at 0.
            if (secondTime > 0 && scoreTime > 0) {
                // Integer division: useTime 100 gives 350 / 16 = 21; at useTime 1000 it is 3570 /
                // 166 = 21.
                score = scoreTime/secondTime; //得分
            }

        } else {
            score = 0;
            gNum = 0;
        }

        CubView RelativeLayoutView = (CubView) view.findViewById(R.id.rela_viewpager_tongji1);

        int userType = UserSettings.getInstance(getActivity()).getUserType();

        //抽插次数
        TextView chouchaNumText = (TextView) view.findViewById(R.id.choucha_num_tv);
        // The number and the unit string are joined with no separator.
        chouchaNumText.setText(chouchaNum + getResources().getString(R.string.hb_fragmrnt_statistics_layout_count_times));

        //使用时间
        TextView useTimeNumText = (TextView) view.findViewById(R.id.use_time_num_tv);
        useTimeNumText.setText(useTime + getResources().getString(R.string.hb_fragmrnt_statistics_layout_time_mill));

        //冲击力
        TextView chongjiliText = (TextView) view.findViewById(R.id.chongjili_num_tv);
        chongjiliText.setText(score + getResources().getString(R.string.hb_fragmrnt_statistics_layout_count_times_cjl));

        //G点高潮数
        TextView gtv = (TextView) view.findViewById(R.id.g_num_tv);
        gtv.setText(gNum + getResources().getString(R.string.hb_fragmrnt_statistics_layout_count_times));

        //指数
        TextView tv_zhishu = (TextView) view.findViewById(R.id.tv_zhishu);
        // Score is never negative here, because scoreTime is non-negative and secondTime is
        // positive. So each value hits exactly one band: 75 and up, 50–74, 30–49, 1–29, or 0.
        if (score >= 75) {
            tv_zhishu.setText(getResources().getString(R.string.hb_fragmrnt_statistics_layout_chaoren));
        } else if (score >= 50 && score < 75) {
            tv_zhishu.setText(getResources().getString(R.string.hb_fragmrnt_statistics_layout_mengnan));
        } else if (score >= 30 && score < 50) {
            tv_zhishu.setText(getResources().getString(R.string.hb_fragmrnt_statistics_layout_yinghan));
        } else if (score > 0 && score < 30) {
            tv_zhishu.setText(getResources().getString(R.string.hb_fragmrnt_statistics_layout_niulang));
        } else if (score == 0) {
            tv_zhishu.setText(getResources().getString(R.string.hb_fragmrnt_statistics_layout_try_it));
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
