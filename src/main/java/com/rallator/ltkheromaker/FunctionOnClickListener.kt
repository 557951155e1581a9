/*
 * Adapts a Kotlin function to View.OnClickListener, discarding whatever it returns.
 */
package com.rallator.ltkheromaker

import android.view.View

class FunctionOnClickListener(private val function:(View)->Any):View.OnClickListener{
    override fun onClick(v: View) {
        function.invoke(v)
    }
}
