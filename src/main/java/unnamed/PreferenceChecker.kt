/*
 * Checks whether a named SharedPreferences file holds any of a chosen set of keys, but only after
 * a caller-supplied filter accepts the input; the file is opened lazily on first check.
 */
package unnamed

import android.content.Context
import android.content.SharedPreferences

import java.util.LinkedHashSet

/**
 * 偏好键检测器
 * 职责：检查特定 SharedPreferences 键是否存在
 */
class PreferenceChecker(
    val context: Context,
    val prefsName: String,
    keySet: Set<String>,
    val filter: TicketTaskLambda,
    val holder: MigrateAction
) {
    val prefs: Lazy<SharedPreferences> =
        lazy { context.getSharedPreferences(prefsName, Context.MODE_PRIVATE) }

    // 存储用户指定的键集合；为 null 时检查全部键
    val keys: LinkedHashSet<String>? =
        if (keySet === MigrationKeys.ALL_KEYS) null else LinkedHashSet(keySet)

    /**
     * 通用检测方法
     * @return 是否找到任一指定键
     */
    suspend fun hasAnyPreference(data: Any?): Boolean {
        if (!filter(data)) return false
        // Keys is null only when the constructor got the ALL_KEYS object itself, compared by
        // identity; then any stored entry counts.
        val keys = keys ?: return prefs.value.all.isNotEmpty()
        val prefs = prefs.value
        if (keys.isEmpty()) return false
        for (key in keys) {
            if (prefs.contains(key)) {
                return true
            }
        }
        return false
    }
}
