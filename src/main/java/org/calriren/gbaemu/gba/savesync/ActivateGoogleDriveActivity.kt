/*
 * Links the user's Google account with the Drive app-data scope and shows a toast for most
 * outcomes. onCreate first checks that Google Play services is available and finishes with a
 * message if it is not. startSignIn then checks whether the last signed-in account already holds
 * DRIVE_APPDATA. Without it, the interactive sign-in is launched and its answer comes back in
 * onActivityResult under REQUEST_CODE. With it, a silent sign-in refreshes the session instead.
 * getSignInClient gives both paths the same options, so the scope requested matches the one
 * checked.
 */
package org.calriren.gbaemu.gba.savesync

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.widget.Toast
import cloudsync.R
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.common.api.Scope
import com.google.android.gms.tasks.Task
import com.google.api.services.drive.DriveScopes
import timber.log.Timber

class ActivateGoogleDriveActivity : Activity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val googleAPI = GoogleApiAvailability.getInstance()
        val result = googleAPI.isGooglePlayServicesAvailable(this)
        if (result == ConnectionResult.SUCCESS) {
            startSignIn()
        } else {
            val text = getString(R.string.play_services_unavailable)
            Toast.makeText(this, text, Toast.LENGTH_LONG).show()
            finish()
        }
    }

    fun startSignIn() {
        // The interactive sign-in is shown only when the last signed-in account lacks the app-data
        // scope.
        if (!GoogleSignIn.hasPermissions(GoogleSignIn.getLastSignedInAccount(this), Scope(DriveScopes.DRIVE_APPDATA))) {
            val signingClient = getSignInClient()
            val intent = signingClient.signInIntent
            startActivityForResult(intent, REQUEST_CODE)
        } else {
            trySilentSignIn()
            // finish is called right after the silent sign-in starts, without waiting for its
            // task. The success listener later shows its toast and calls finish again.
            finish()
        }
    }

    fun trySilentSignIn() {
        val signingClient = getSignInClient()
        val task = signingClient.silentSignIn()
        // Only success is handled, so a failed silent sign-in shows nothing.
        task.addOnSuccessListener {
            Toast.makeText(this, R.string.drive_sync_updated, Toast.LENGTH_SHORT).show()
            finish()
        }
    }

    fun getSignInClient(): GoogleSignInClient {
        val signInOptions: GoogleSignInOptions = GoogleSignInOptions.Builder(
            GoogleSignInOptions.DEFAULT_SIGN_IN
        )
            .requestEmail()
            .requestId()
            .requestScopes(Scope(DriveScopes.DRIVE_APPDATA))
            .build()
        return GoogleSignIn.getClient(this, signInOptions)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == REQUEST_CODE) {
            // getResult on this task either returns the account or throws ApiException, and both
            // branches below end by finishing.
            val task: Task<GoogleSignInAccount> = GoogleSignIn.getSignedInAccountFromIntent(data)
            try {
                val account: GoogleSignInAccount? =
                    task.getResult(ApiException::class.java)
                val text = getString(R.string.signed_in_as, account?.email)
                Toast.makeText(this, text, Toast.LENGTH_SHORT).show()
                finish()
            } catch (e: ApiException) {
                // The failure text carries both the exception message and its numeric status code,
                // which is also logged with the exception.
                val text = getString(R.string.sign_in_failed, e.message, e.statusCode.toString())
                Timber.d(e, text)
                Toast.makeText(this, text, Toast.LENGTH_SHORT).show()
                finish()
            }
        }
    }

    companion object {
        /**
         * Ties the startActivityForResult call to the check in onActivityResult. Results with any
         * other code get only the super call.
         */
        private const val REQUEST_CODE = 45
    }
}
