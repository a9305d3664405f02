/*
 * Builds the main screen from activity_main and routes each bottom tab to one fragment in
 * main_container. initView reads the saved range to set tab visibility, takes back fragments kept
 * by tag, makes itself the group's listener and checks the home tab. onCheckedChanged recolors the
 * tab labels and makes the chosen tab's fragment on first use. showFragment then hides the
 * fragment held in currentFragment and shows or adds the new one, so every visited fragment stays
 * alive in the container.
 */
package com.lorlerio.huishou.base;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.lorlerio.huishou.R;
import com.lorlerio.huishou.fragment.FifthFragment;
import com.lorlerio.huishou.fragment.FirstFragment;
import com.lorlerio.huishou.fragment.FourthFragment;
import com.lorlerio.huishou.fragment.SuLiaoDingYueFragment;
import com.lorlerio.huishou.fragment.ThirdFragment;
import com.lorlerio.huishou.utils.MySharedPreferences;

/**
 * 主界面：底部标签切换首页、订阅、塑料订阅、会员、我的。
 * The saved business range picks the subscription tabs: "废旧" shows only the scrap subscriptions
 * (FourthFragment), "塑料" only the plastic ones (SuLiaoDingYueFragment), any other value both.
 * Each fragment is made the first time its tab is chosen and is then only shown and hidden.
 */
public class MainActivity extends BaseActivity implements RadioGroup.OnCheckedChangeListener {

    /**
     * Each tag is used both when adding a fragment and when finding it again in initView. If a tag
     * changed, or two tags were the same, a re-created screen would miss its kept fragment and add
     * a second copy.
     */
    private static final String TAG_HOME = "home";
    private static final String TAG_DINGYUE = "dingyue";
    private static final String TAG_SULIAO = "suliao";
    private static final String TAG_HUIYUAN = "huiyuan";
    private static final String TAG_MINE = "mine";

    private RadioGroup main_tab_group;
    private RadioButton main_tab_home;
    private RadioButton main_tab_dingyue;
    private RadioButton main_tab_suliao;
    private RadioButton main_tab_huiyuan;
    private RadioButton main_tab_mine;
    private MySharedPreferences preferences;

    private FirstFragment firstFragment;
    private FourthFragment fourthFragment;
    private SuLiaoDingYueFragment suLiaoDingYueFragment;
    private ThirdFragment thirdFragment;
    private FifthFragment fifthFragment;
    /**
     * The fragment on screen now. It is null until the first showFragment, which reads it to skip
     * a repeated tab and to know what to hide.
     */
    private Fragment currentFragment;

    @Override
    public int intiLayout() {
        return R.layout.activity_main;
    }

    @Override
    public void initView() {
        preferences = new MySharedPreferences(this);
        main_tab_group = (RadioGroup) findViewById(R.id.main_tab_group);
        main_tab_home = (RadioButton) findViewById(R.id.main_tab_home);
        main_tab_dingyue = (RadioButton) findViewById(R.id.main_tab_dingyue);
        main_tab_suliao = (RadioButton) findViewById(R.id.main_tab_suliao);
        main_tab_huiyuan = (RadioButton) findViewById(R.id.main_tab_huiyuan);
        main_tab_mine = (RadioButton) findViewById(R.id.main_tab_mine);

        // The range is matched exactly, so a value such as "废旧 " with a trailing space falls
        // through to the last branch and shows both subscription tabs.
        if (preferences.getfanwei().equals("废旧")) {
            main_tab_dingyue.setVisibility(View.VISIBLE);
            main_tab_suliao.setVisibility(View.GONE);
        } else if (preferences.getfanwei().equals("塑料")) {
            main_tab_dingyue.setVisibility(View.GONE);
            main_tab_suliao.setVisibility(View.VISIBLE);
        } else {
            main_tab_dingyue.setVisibility(View.VISIBLE);
            main_tab_suliao.setVisibility(View.VISIBLE);
        }

        // Fragments the system kept across a re-creation are taken back by tag, not added twice.
        FragmentManager manager = getSupportFragmentManager();
        // Each lookup returns null when no fragment carries the tag, as on a first start, and
        // onCheckedChanged then makes a new one.
        firstFragment = (FirstFragment) manager.findFragmentByTag(TAG_HOME);
        fourthFragment = (FourthFragment) manager.findFragmentByTag(TAG_DINGYUE);
        suLiaoDingYueFragment = (SuLiaoDingYueFragment) manager.findFragmentByTag(TAG_SULIAO);
        thirdFragment = (ThirdFragment) manager.findFragmentByTag(TAG_HUIYUAN);
        fifthFragment = (FifthFragment) manager.findFragmentByTag(TAG_MINE);

        // The listener is set before setChecked so that checking home can already run
        // onCheckedChanged.
        main_tab_group.setOnCheckedChangeListener(this);
        main_tab_home.setChecked(true);
        // If setChecked did fire the listener, home is already shown and currentFragment is set,
        // so this direct call is skipped.
        if (currentFragment == null) {
            // The layout may already have the first tab checked, and then setChecked fires nothing.
            onCheckedChanged(main_tab_group, R.id.main_tab_home);
        }
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Every RadioButton child gets a color, hidden tabs too: the one whose id equals checkedId
        // takes main_btn_color and the rest take heise_text. Other children are left alone.
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (child instanceof RadioButton) {
                ((RadioButton) child).setTextColor(ContextCompat.getColor(this,
                        child.getId() == checkedId ? R.color.main_btn_color : R.color.heise_text));
            }
        }
        // Each case makes its fragment only while the field is null and reuses it afterwards, so a
        // fragment keeps its views and state between tab changes.
        switch (checkedId) {
            case R.id.main_tab_home:
                if (firstFragment == null) {
                    firstFragment = new FirstFragment();
                }
                showFragment(firstFragment, TAG_HOME);
                break;
            case R.id.main_tab_dingyue:
                if (fourthFragment == null) {
                    fourthFragment = new FourthFragment();
                }
                showFragment(fourthFragment, TAG_DINGYUE);
                break;
            case R.id.main_tab_suliao:
                if (suLiaoDingYueFragment == null) {
                    suLiaoDingYueFragment = new SuLiaoDingYueFragment();
                }
                showFragment(suLiaoDingYueFragment, TAG_SULIAO);
                break;
            case R.id.main_tab_huiyuan:
                if (thirdFragment == null) {
                    thirdFragment = new ThirdFragment();
                }
                showFragment(thirdFragment, TAG_HUIYUAN);
                break;
            case R.id.main_tab_mine:
                if (fifthFragment == null) {
                    fifthFragment = new FifthFragment();
                }
                showFragment(fifthFragment, TAG_MINE);
                break;
            default:
                break;
        }
    }

    /**
     * Hides the fragment on screen and shows the given one, adding it to the container the first
     * time.
     */
    private void showFragment(Fragment fragment, String tag) {
        // Choosing the tab already shown does nothing, so no empty transaction is made and the
        // shown fragment is not hidden.
        if (fragment == currentFragment) {
            return;
        }
        FragmentManager manager = getSupportFragmentManager();
        FragmentTransaction transaction = manager.beginTransaction();
        if (currentFragment != null) {
            transaction.hide(currentFragment);
        }
        // A fragment is added only once, because adding an already added fragment again makes the
        // fragment manager throw. Later visits only show it.
        if (fragment.isAdded()) {
            transaction.show(fragment);
        } else {
            transaction.add(R.id.main_container, fragment, tag);
        }
        // Unlike commit, this does not throw when the activity state was already saved. The tab
        // change may then be lost on restore.
        transaction.commitAllowingStateLoss();
        // The field is set at once even though the transaction runs later, so a fast second tap
        // already hides this fragment.
        currentFragment = fragment;
    }
}
