/*
 * Swaps fragments inside one container as the checked button of a RadioGroup changes. The
 * constructor adds the first fragment at once and registers itself as the group's listener. From
 * then on, onCheckedChanged maps the checked button to a fragment index, adds the fragment on
 * first use, shows it while hiding all others, and records the index for getCurrentIndex and
 * getCurrentFragment. An optional OnTabChangeListener is told about each switch along with the
 * mapped index.
 */
package com.galledex.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.RadioGroup;

import com.galledex.fragment.BaseFragment;

import java.util.List;

public class FragmentTabAdapter implements RadioGroup.OnCheckedChangeListener {

    private static final String TAG = "HBMainAdapter";

    private FragmentActivity activity = null;

    /**
     * Fragment集合
     */
    public List<BaseFragment> fragments = null;

    /**
     * 按钮集合
     */
    private RadioGroup radioGroup = null;

    /**
     * 殻针布局控件id
     */
    private int containerId = 0;

    /**
     * 当前点击位置
     */
    private int currentIndex = 0;

    private OnTabChangeListener tabChangeListener
            = null;

    /**
     * 构造函数
     * @param activity 殻针
     * @param fragments Fragment集合
     * @param radioGroup 控制按钮
     * @param containerId 殻针布局控件id
     */
    public FragmentTabAdapter(FragmentActivity activity, List<BaseFragment> fragments, RadioGroup radioGroup, int containerId) {
        super();
        this.activity = activity;
        this.fragments = fragments;
        this.radioGroup = radioGroup;
        this.radioGroup.setVisibility(View.VISIBLE);
        this.containerId = containerId;

        // 初始化展示第一个
        FragmentTransaction transaction = this.activity.getSupportFragmentManager().beginTransaction();
        // fragments.get(0) requires a non-empty list; currentIndex starts at 0 to match this first
        // fragment.
        transaction.add(this.containerId, fragments.get(0));
        transaction.commit();

        // The listener is registered last, so no tab callback can run before the first fragment
        // has been added.
        this.radioGroup.setOnCheckedChangeListener(this);
    }

    public void setOnTabChangeListener(OnTabChangeListener listener) {
        this.tabChangeListener = listener;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        for (int i = 0; i < group.getChildCount(); i ++) {
            // The button is matched by child id; a checkedId of -1, as sent when the group is
            // cleared, matches no child.
            if (radioGroup.getChildAt(i).getId() == checkedId) {

                // With exactly five fragments, buttons from the third onward are shifted by one:
                // button index 2 opens fragment 3, button 3 opens fragment 4, and fragment 2 is
                // never chosen from the group. With any other count, the button index is the
                // fragment index.
                if (fragments.size() == 5 && i > 1) {
                    i += 1;
                }

                Fragment fragment = fragments.get(i);
                FragmentTransaction transaction = newTransaction();
                // The outgoing fragment's onPause and an already-added target's onResume are
                // called directly, because showing or hiding a fragment does not move it through
                // those lifecycle steps. A target not yet added is added to the container instead.
                getCurrentFragment().onPause();
                if (fragment.isAdded()) {
                    fragment.onResume();
                }
                else {
                    transaction.add(containerId, fragment);
                }
                // showFragment commits its own transactions, one per fragment, before the add
                // transaction above is committed.
                showFragment(i);
                transaction.commit();

                if (tabChangeListener != null) {
                    // The listener receives the mapped fragment index, which can differ from the
                    // button index when there are five fragments.
                    tabChangeListener.onTabChanged(group, checkedId, i);
                }
                // 记录当前Tab位置
                currentIndex = i;
            }
        }
    }

    /**
     * Fragment展示控制
     * @param position 位置
     */
    public void showFragment(int position) {
        // Every fragment in the list is shown or hidden in its own transaction; a position outside
        // the list hides them all.
        for (int i = 0; i < fragments.size(); i ++) {
            Fragment fragment = fragments.get(i);
            FragmentTransaction transaction = newTransaction();
            if (i == position) {
                transaction.show(fragment);
            } else {
                transaction.hide(fragment);
            }
            transaction.commit();
        }
    }

    /**
     * 获取一个新的FragmentTransaction
     * @return
     */
    public FragmentTransaction newTransaction() {
        FragmentTransaction transaction = activity.getSupportFragmentManager().beginTransaction();
        return transaction;
    }

    /**
     * 当前位置
     * @return
     */
    public int getCurrentIndex() {
        return currentIndex;
    }

    /**
     * 当前Fragment
     */
    public Fragment getCurrentFragment() {

        // This throws IndexOutOfBoundsException if the public fragments list has shrunk below
        // currentIndex.
        return fragments.get(currentIndex);
    }

    /**
     * 切换Tab显示监听器
     */
    public interface OnTabChangeListener {
        void onTabChanged(RadioGroup group, int checkedId, int index);
    }
}
