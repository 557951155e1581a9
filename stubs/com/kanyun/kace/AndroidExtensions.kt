// Stand-in for the kace runtime (com.kanyun.kace), which no registry serves. Kace's own runtime
// only throws (its Gradle plugin fills the body in); this one finds the view and caches it per owner.
package com.kanyun.kace

import android.app.Activity
import android.util.SparseArray
import android.view.View
import androidx.fragment.app.Fragment
import java.lang.ref.WeakReference
import java.util.WeakHashMap

// Views are held weakly: a view holds its Activity, which would otherwise keep its own entry alive
private val viewCaches = WeakHashMap<AndroidExtensionsBase, SparseArray<WeakReference<View>>>()

interface AndroidExtensions : AndroidExtensionsBase {

    @Suppress("UNCHECKED_CAST")
    override fun <T : View?> findViewByIdCached(owner: AndroidExtensionsBase, id: Int): T {
        val root: View? = when (owner) {
            is Activity -> owner.window?.peekDecorView()
            is Fragment -> owner.view
            is View -> owner
            else -> null
        }
        val cache = viewCaches.getOrPut(owner) { SparseArray() }
        val cached = cache.get(id)?.get()
        // A view no longer in the current content (e.g. after setContentView) is looked up again
        if (cached != null && root != null && cached.id == id && cached.rootView === root.rootView) {
            return cached as T
        }
        val found: View? = when (owner) {
            is Activity -> owner.findViewById(id)
            else -> root?.findViewById(id)
        }
        // A failed lookup removes the cached entry, so a null result is never cached and the next
        // call searches again.
        if (found != null) cache.put(id, WeakReference(found)) else cache.remove(id)
        return found as T
    }
}
