/*
 * Resolves the current process name and compares it with the package name.
 */
package app.network

import android.app.ActivityManager
import android.app.Application
import android.content.Context
import android.os.Build
import android.os.Process

/**
 * Tells the app's main process (named after the package) from its other processes, which skip
 * the SDK set-up.
 */
object ProcessChecker {
    fun isMainProcess(context: Context): Boolean {
        // From API 28 the name comes from Application. Before that it is looked up by this
        // process's pid among the running processes, and it stays null if the list is null or does
        // not contain the pid.
        val processName = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            Application.getProcessName()
        } else {
            (context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager).runningAppProcesses
                ?.firstOrNull { it.pid == Process.myPid() }?.processName
        }
        // An unknown name is taken as the main process, the only one the manifest declares.
        return processName == null || processName == context.packageName
    }
}
