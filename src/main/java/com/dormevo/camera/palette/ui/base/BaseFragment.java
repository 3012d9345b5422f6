/*
 * Base fragment that inflates the setLayoutResId layout and puts off setup until the first
 * onResume in which it is not hidden, then runs initFView followed by initFData once. isLoaded
 * records that setup, and onDestroyView resets it so a recreated view is set up again.
 */
package com.dormevo.camera.palette.ui.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

public abstract class BaseFragment extends Fragment {
    public boolean isLoaded;

    @Override
    public View onCreateView(
            LayoutInflater layoutInflater,
            ViewGroup viewGroup,
            Bundle bundle
    ) {
        return layoutInflater.inflate(setLayoutResId(), viewGroup, false);
    }

    public void onFragmentFirstVisible() {
        initFView();
        initFData();
    }


    public abstract int setLayoutResId();

    public abstract void initFData();

    public abstract void initFView();

    @Override
    public void onResume() {
        super.onResume();
        if (!isLoaded && !isHidden()) {
            onFragmentFirstVisible();
            isLoaded = true;
        }

    }
    @Override
    public void onDestroyView(){
        super.onDestroyView();
        isLoaded =  false;
    }
}
