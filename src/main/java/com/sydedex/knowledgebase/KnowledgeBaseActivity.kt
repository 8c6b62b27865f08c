package com.sydedex.knowledgebase

import android.app.AlertDialog
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.sydedex.R

class KnowledgeBaseActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_knowledge_base)

        // commitAllowingStateLoss does not throw if the activity state was already saved. The
        // fragment is tagged with its class name. A restored activity gets its fragments back from
        // the saved state.
        if (savedInstanceState == null) supportFragmentManager.beginTransaction().add(
            R.id.container,
            CollectionFragment(),
            CollectionFragment::class.java.name
        ).commitAllowingStateLoss()
    }

    private fun showAlert() {

        val mAlertDialog = AlertDialog.Builder(this).create()
        val mView = layoutInflater.inflate(R.layout.dialog_knowledgebase, null)

        // Adds 20 px of spacing on the left and right and none on the top or bottom.
        mAlertDialog.setView(mView, 20, 0, 20, 0)
        mAlertDialog.setCanceledOnTouchOutside(false)
        mAlertDialog.show()
    }
}
