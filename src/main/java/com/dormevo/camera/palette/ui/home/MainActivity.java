/*
 * Hosts two tab pages in one container and switches between them with fragment transactions,
 * hiding and showing each page rather than replacing it. initV creates the home page, clears any
 * fragments the manager still holds and shows home as the selected tab, then wires the two tab
 * buttons. Each tap hides both pages, resets both tabs to their idle look, then shows or first
 * adds the chosen page and highlights its tab. A tab's selected flag is the state that says which
 * page is current.
 */
package com.dormevo.camera.palette.ui.home;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.dormevo.camera.palette.R;
import com.dormevo.camera.palette.ui.base.BaseActivity;
import com.dormevo.camera.palette.ui.mine.MeFragment;
import com.dormevo.camera.palette.util.AuthService;

import java.util.List;

import com.gyf.immersionbar.ImmersionBar;

public final class MainActivity extends BaseActivity {
    public HomeFragment homeFragment;
    public MeFragment meFragment;
    /**
     * Time of the last back press that showed the exit hint; it starts at 0, so the first press
     * always counts as more than two seconds later.
     */
    public long firstTime;
    public long loadTime;

    public final long getLoadTime() {
        return loadTime;
    }

    public final void setLoadTime(long loadTime) {
        this.loadTime = loadTime;
    }

    @Override
    public void initV(Bundle savedInstanceState) {
        ImmersionBar statusBar = ImmersionBar.with(this);
        statusBar.statusBarDarkFont(true, 0.2f);
        statusBar.statusBarColor(R.color.colorPrimary);
        statusBar.init();
        loadTime = System.currentTimeMillis();
        // setDefaultFragment adds homeFragment directly, so it must exist before that call.
        if (homeFragment == null) {
            homeFragment = new HomeFragment();
        }
        setDefaultFragment();
        ((LinearLayout) findViewById(R.id.ll_two)).setOnClickListener(v -> {
            // A tap on the tab that is already selected does nothing, so repeated taps don't rerun
            // the transaction or reset the icons.
            if (((LinearLayout) findViewById(R.id.ll_two)).isSelected()) {
                return;
            }
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            // Both pages are hidden first and then only the chosen one is shown, so at most one is
            // visible after commit.
            hideFragment(transaction);
            updateDefault();
            ImmersionBar tabStatusBar = ImmersionBar.with(MainActivity.this);
            tabStatusBar.statusBarDarkFont(true, 0.2f);
            tabStatusBar.init();
            // A page is added to the container only the first time; after that it is shown again
            // with its state kept.
            if (homeFragment == null) {
                homeFragment = new HomeFragment();
                transaction.add(R.id.frame_layout, homeFragment);
            } else {
                transaction.show(homeFragment);
            }
            ((TextView) findViewById(R.id.tv_two)).setTextColor(getResources().getColor(R.color.colorAccent));
            ((ImageView) findViewById(R.id.iv_two)).setImageResource(R.mipmap.img_main_two_pre);
            ((LinearLayout) findViewById(R.id.ll_two)).setSelected(true);
            transaction.commit();
        });
        ((LinearLayout) findViewById(R.id.ll_three)).setOnClickListener(v -> {
            if (((LinearLayout) findViewById(R.id.ll_three)).isSelected()) {
                return;
            }
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            hideFragment(transaction);
            updateDefault();
            ImmersionBar tabStatusBar = ImmersionBar.with(MainActivity.this);
            tabStatusBar.statusBarDarkFont(true, 0.2f);
            tabStatusBar.init();
            if (meFragment == null) {
                meFragment = new MeFragment();
                transaction.add(R.id.frame_layout, meFragment);
            } else {
                // An existing page is shown again rather than recreated, so getData is called here
                // to refresh it.
                meFragment.getData();
                transaction.show(meFragment);
            }
            ((TextView) findViewById(R.id.tv_three)).setTextColor(getResources().getColor(R.color.colorAccent));
            ((ImageView) findViewById(R.id.iv_three)).setImageResource(R.mipmap.img_main_three_pre);
            ((LinearLayout) findViewById(R.id.ll_three)).setSelected(true);
            transaction.commit();
        });
        // AuthService.getAuth runs on its own thread, so it does not hold up setup on the main
        // thread.
        new Thread(AuthService::getAuth).start();
    }

    @Override
    public void initD() {

    }

    @Override
    public int setLayoutId() {
        return R.layout.activity_main;
    }

    /**
     * Only pages that have been created are hidden; a null page was never added.
     */
    private void hideFragment(FragmentTransaction transaction) {
        if (meFragment != null) {
            transaction.hide(meFragment);
        }
        if (homeFragment != null) {
            transaction.hide(homeFragment);
        }
    }


    /**
     * Clears both tabs to their unselected look before the caller highlights one.
     */
    private void updateDefault() {
        ((LinearLayout) findViewById(R.id.ll_three)).setSelected(false);
        ((LinearLayout) findViewById(R.id.ll_two)).setSelected(false);
        ((LinearLayout) findViewById(R.id.ll_bot)).setBackgroundColor(getResources().getColor(R.color.white));
        ((TextView) findViewById(R.id.tv_two)).setTextColor(getResources().getColor(R.color.black));
        ((TextView) findViewById(R.id.tv_three)).setTextColor(getResources().getColor(R.color.black));
        ((ImageView) findViewById(R.id.iv_two)).setImageResource(R.mipmap.img_main_two);
        ((ImageView) findViewById(R.id.iv_three)).setImageResource(R.mipmap.img_main_three);
    }

    private void setDefaultFragment() {
        // Fragments the manager still holds, such as ones restored after the activity is
        // recreated, are removed so home is not added on top of an old copy.
        List<Fragment> fragments = getSupportFragmentManager().getFragments();
        if (fragments.size() > 0) {
            for (Fragment fragment : fragments) {
                getSupportFragmentManager().beginTransaction().remove(fragment).commit();
            }
        }
        ImmersionBar statusBar = ImmersionBar.with(MainActivity.this);
        statusBar.statusBarDarkFont(true, 0.2f);
        statusBar.init();
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // Home is added visible, so it is the page shown at start, and its tab is then marked
        // selected to match.
        transaction.add(R.id.frame_layout, homeFragment);
        transaction.commit();
        ((TextView) findViewById(R.id.tv_two)).setTextColor(getResources().getColor(R.color.colorAccent));
        ((ImageView) findViewById(R.id.iv_two)).setImageResource(R.mipmap.img_main_two_pre);
        ((LinearLayout) findViewById(R.id.ll_two)).setSelected(true);
    }

    @Override
    public void onBackPressed() {
        // Example: a first press at time t shows the hint and stores t; a press at t+1500 gives
        // 1500, not over 2000, so the activity finishes; a press at t+2500 shows the hint again
        // and restarts the window.
        long secondTime = System.currentTimeMillis();
        if (secondTime - firstTime > 2000) {                                         //如果两次按键时间间隔大于2秒，则不退出
            Toast.makeText(MainActivity.this, "请再按一次退出程序", Toast.LENGTH_SHORT).show();
            firstTime = secondTime;
        } else {
            finish();
        }
    }
}
