package com.evbebex.cleaner.booster.ui.result

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.commit
import com.evbebex.cleaner.booster.R
import com.evbebex.cleaner.booster.ui.base.NeedBackActivity
import com.evbebex.cleaner.booster.util.FragmentFactory

/**
 * The result page on its own, for work that ends outside a feature screen (the accessibility
 * service, the notification cleaner). Started from outside an activity, Back leads home.
 */
class OptimisizeResultActivity : NeedBackActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_container)
        if (savedInstanceState == null) {
            supportFragmentManager.commit {
                replace(R.id.container, FragmentFactory.createWithBundle(OptimizeFinishFragment::class.java, Bundle().apply {
                    putString(OptimizeFinishFragment.KEY_TOOLBAR_TITLE, intent.getStringExtra(KEY_ACTION_TITLE))
                    putString(OptimizeFinishFragment.KEY_TITLE, intent.getStringExtra(KEY_TITLE))
                    putString(OptimizeFinishFragment.KEY_DESC, intent.getStringExtra(KEY_DESC))
                }))
            }
        }
    }

    companion object {
        private const val KEY_TITLE = "KEY_OPTIMIZE_TITLE"
        private const val KEY_DESC = "KEY_OPTIMIZE_RESULT"
        private const val KEY_ACTION_TITLE = "KEY_ACTION_TITLE"

        fun start(context: Context, title: String?, desc: String?, actionTitle: String?) {
            val intent = Intent(context, OptimisizeResultActivity::class.java)
                .putExtra(KEY_TITLE, title)
                .putExtra(KEY_DESC, desc)
                .putExtra(KEY_ACTION_TITLE, actionTitle)
                .putExtra("date", context !is Activity)
            if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }
    }
}
