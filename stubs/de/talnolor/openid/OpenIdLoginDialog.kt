/* STAND-IN for the OpenID sign-in service's login screen, which is not rebuilt: a plain screen that says so; it signs no one in. */
package de.talnolor.openid

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment

class OpenIdLoginDialog : Fragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        TextView(requireContext()).apply { text = "Sign-in (stand-in)" }
}
