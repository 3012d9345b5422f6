package com.dormevo.camera.palette.ui.base

import android.os.Bundle
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import com.dormevo.camera.palette.model.base.BaseViewModel
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

/**
 * A screen with a view model: initVM makes it before the views are set up, startObserve runs after
 * them, and the view model is cleared when the screen is destroyed. A screen with @Subscribe methods
 * is on the EventBus while it exists.
 */
abstract class BaseVMActivity<VM : BaseViewModel> : BaseActivity(), LifecycleOwner {
    private val lifecycle = Lifecycle()
    var mViewModel: VM? = null

    abstract fun initVM(): VM

    abstract fun startObserve()

    override fun getLifecycle(): Lifecycle = lifecycle

    private fun subscribes() = javaClass.methods.any { it.isAnnotationPresent(Subscribe::class.java) }

    override fun onCreate(savedInstanceState: Bundle?) {
        lifecycle.currentState = Lifecycle.State.CREATED
        mViewModel = initVM()
        super.onCreate(savedInstanceState)
        startObserve()
        if (subscribes()) EventBus.getDefault().register(this)
    }

    override fun onStart() {
        super.onStart()
        lifecycle.currentState = Lifecycle.State.STARTED
    }

    override fun onResume() {
        super.onResume()
        lifecycle.currentState = Lifecycle.State.RESUMED
    }

    override fun onPause() {
        lifecycle.currentState = Lifecycle.State.STARTED
        super.onPause()
    }

    override fun onStop() {
        lifecycle.currentState = Lifecycle.State.CREATED
        super.onStop()
    }

    override fun onDestroy() {
        lifecycle.currentState = Lifecycle.State.DESTROYED
        if (subscribes()) EventBus.getDefault().unregister(this)
        mViewModel?.clear()
        super.onDestroy()
    }
}
