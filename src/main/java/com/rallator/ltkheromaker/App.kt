/*
 * Publishes the Application as a static instance, readable only after onCreate has run, and
 * installs the default handler for uncaught exceptions.
 */
package com.rallator.ltkheromaker

import android.app.Application

class App : Application() {

    companion object {
        @JvmStatic
        lateinit var instance: App
            private set
    }

    override fun onCreate() {
        super.onCreate()
        instance = this
        //崩溃时记录日志并重启
        Thread.setDefaultUncaughtExceptionHandler(MyCrashHandler())
    }
}
