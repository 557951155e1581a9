// Stand-in for anko's sdk15 listeners (org.jetbrains.anko), which no registry serves: the SeekBar
// listener builder the app calls.
package org.jetbrains.anko.sdk15.listeners

import android.widget.SeekBar

/**
 * Runs init on a fresh listener to store the chosen callbacks, then sets it as the SeekBar's
 * listener; any event without a callback does nothing.
 */
fun SeekBar.onSeekBarChangeListener(init: __SeekBar_OnSeekBarChangeListener.() -> Unit) {
    val listener = __SeekBar_OnSeekBarChangeListener()
    listener.init()
    setOnSeekBarChangeListener(listener)
}

class __SeekBar_OnSeekBarChangeListener : SeekBar.OnSeekBarChangeListener {

    private var _onProgressChanged: ((SeekBar, Int, Boolean) -> Unit)? = null
    private var _onStartTrackingTouch: ((SeekBar) -> Unit)? = null
    private var _onStopTrackingTouch: ((SeekBar) -> Unit)? = null

    override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
        _onProgressChanged?.invoke(seekBar, progress, fromUser)
    }

    fun onProgressChanged(listener: (SeekBar, Int, Boolean) -> Unit) {
        _onProgressChanged = listener
    }

    override fun onStartTrackingTouch(seekBar: SeekBar) {
        _onStartTrackingTouch?.invoke(seekBar)
    }

    fun onStartTrackingTouch(listener: (SeekBar) -> Unit) {
        _onStartTrackingTouch = listener
    }

    override fun onStopTrackingTouch(seekBar: SeekBar) {
        _onStopTrackingTouch?.invoke(seekBar)
    }

    fun onStopTrackingTouch(listener: (SeekBar) -> Unit) {
        _onStopTrackingTouch = listener
    }
}
