// Stand-in for the kace runtime (com.kanyun.kace), which no registry serves: the lookup the
// kotlinx.android.synthetic accessors call.
package com.kanyun.kace

import android.view.View

interface AndroidExtensionsBase {
    fun <T : View?> findViewByIdCached(owner: AndroidExtensionsBase, id: Int): T
}
