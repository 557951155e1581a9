/*
 * Smoke test: after a full setup, MainActivity shows three game-mode buttons, an enabled hero-name
 * field and a visible build button.
 */
package com.rallator.ltkheromaker

import android.view.View
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import kotlinx.android.synthetic.main.activity_main.*
import kotlinx.android.synthetic.main.content_main.*

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    @Test
    fun startShowsTheHeroForm() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        assertEquals(3, activity.rgGameMode.childCount)
        assertTrue(activity.etHeroName.isEnabled)
        assertEquals(View.VISIBLE, activity.fabBuildHeroCard.visibility)
    }
}
