package com.evlevel.za.ui.views.login

import android.content.Context.MODE_PRIVATE
import android.content.DialogInterface
import android.content.SharedPreferences
import android.content.res.ColorStateList
import android.content.res.Configuration
import android.graphics.Color
import android.graphics.drawable.StateListDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.core.view.ViewCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import com.evlevel.za.R
import com.evlevel.za.classes.AddQueryParams
import com.evlevel.za.classes.ChangeColour
import com.evlevel.za.classes.Data
import com.evlevel.za.classes.GetContext
import com.evlevel.za.classes.JsInterface
import com.evlevel.za.classes.Popups
import com.evlevel.za.classes.SportsBookFun
import com.evlevel.za.databinding.FragmentLoginBinding
import com.evlevel.za.dialogs.BiometricsEnable
import com.evlevel.za.enums.BiometricsEnabled
import com.evlevel.za.objects.Preferences
import com.evlevel.za.ui.views.home.HomeFragment
import com.evlevel.za.ui.views.home.UrlType
import com.evlevel.za.ui.views.resetpassword.ResetPasswordDialog
import com.evlevel.za.utils.BiometricLogin
import com.evlevel.za.utils.Utils
import com.evlevel.za.utils.getDp
import com.evlevel.za.utils.setDialingCode

class LoginDialog : DialogFragment(), HomeFragment.SportsBookListener {

   private lateinit var dataBind: FragmentLoginBinding

   private var sharedPrefs: SharedPreferences? = null
   private val BIOMETRICS_ENABLED = "BIOMETRICS_ENABLED"


   override fun onStart() {
      super.onStart()
      // The dialog exists by onStart for a shown DialogFragment; size depends on the tablet flag.
      Utils.dialogSizeChanger(dialog!!, resources.getBoolean(R.bool.isTablet))
   }

   override fun onCreateView(
      inflater: LayoutInflater, container: ViewGroup?,
      savedInstanceState: Bundle?
   ): View {
      //Initialises the Binding
      dataBind = DataBindingUtil.inflate(inflater, R.layout.fragment_login, null, false)
      // The Synapse flag is read once here for the layout, but the click handlers read it again at
      // click time.
      dataBind.isSynapse = with(Preferences) { customPreference(requireActivity(), "isSynapse").isSynapse }
      return dataBind.root
   }


   override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
      super.onViewCreated(view, savedInstanceState)

      //function that changes the dailing code based on the specific region/country the app is set for
      setDialingCode(dataBind.loginMobileMain, dataBind.loginMobileNumber, dataBind.loginDialingCode)

      //This is to set the padding of the mobile number edit text based on the size of the dailing code text
      val leftFlag = dataBind.loginDialingCode
      // Measured width is only valid once the dialing code view has been laid out, so otherwise
      // the padding waits for the first layout pass.
      if (ViewCompat.isLaidOut(leftFlag) && !leftFlag.isLayoutRequested) {
         dataBind.loginMobileNumber.setPadding(leftFlag.measuredWidth + getDp(10), getDp(10), 0, getDp(10))
      } else {
         leftFlag.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
            override fun onLayoutChange(
               view: View?,
               left: Int,
               top: Int,
               right: Int,
               bottom: Int,
               oldLeft: Int,
               oldTop: Int,
               oldRight: Int,
               oldBottom: Int
            ) {
               // The listener removes itself so the padding is applied once, not on every later
               // layout change.
               leftFlag.removeOnLayoutChangeListener(this)
               dataBind.loginMobileNumber.setPadding(leftFlag.measuredWidth + getDp(10), getDp(10), 0, getDp(10))
            }
         })
      }


      // The preference file and the key inside it share the same name.
      sharedPrefs = requireContext().getSharedPreferences(BIOMETRICS_ENABLED, MODE_PRIVATE)


      dataBind.loginClose.setOnClickListener {
         // Dismissing with state loss avoids an exception if the activity has already saved its
         // state.
         dismissAllowingStateLoss()
      }

      //On click event for login which runs both Synapse and TG internal login
      dataBind.loginSignIn.setOnClickListener {
         Popups(requireActivity()).displayLoader()
         if(with(Preferences) { customPreference(requireActivity(), "isSynapse").isSynapse }){
            // The number is sent as the dialing code without its plus sign followed by the typed
            // digits, so a code of "+12" and input "3456" give "123456".
            SportsBookFun().synapseLogin("${getString(R.string.dialing_code).substringAfter("+")}${dataBind.loginMobileNumber.text}", "${dataBind.loginPassword.text}", requireActivity().resources.getString(R.string.region_code))
         } else {
            LoginViewModel(dialog).playerLogin("${getString(R.string.dialing_code).substringAfter("+")}${dataBind.loginMobileNumber.text}", "${dataBind.loginPassword.text}")
         }
      }

      //this is a boolean observer that checks to see if a user has logged in, if the boolean is true then the
      //fragment closes
      Data.isLoggedIn.observe(viewLifecycleOwner) {
         // LiveData delivers its current value on subscription, so the dialog closes straight away
         // if the user is already logged in.
         if (it) {
            dismissAllowingStateLoss()
         }
      }

      //On click event to launch the sign up screen
      dataBind.loginSignUp.setOnClickListener {
         SportsBookFun().handleScript(SportsBookFun.ScriptToFire.REG)
         dismissAllowingStateLoss()
      }

      try {
         // A null active colour fails this cast and an unparseable one makes parseColor throw;
         // either way the catch below skips the remaining styling and the layout's own colours
         // stay.
         val colour = (Data.activeColor.value as String)

         //Disabled colour state for the custom styling
         val textColour = ColorStateList(
            arrayOf(
               intArrayOf(android.R.attr.state_focused),
               intArrayOf(android.R.attr.state_hovered),
               intArrayOf(android.R.attr.state_enabled),
               intArrayOf(-android.R.attr.state_enabled)
            ),
            intArrayOf(
               Color.parseColor(colour),
               Color.parseColor(colour),
               Color.parseColor(colour),
               ContextCompat.getColor(requireContext(), R.color.colorMedGrey)
            )
         )

         // Only the non-Synapse layout tints the dialing code stroke and the title; Synapse keeps
         // a white title.
         if (!with(Preferences) { customPreference(requireActivity(), "isSynapse").isSynapse }) {
            ChangeColour().changeSolidOrStroke(
               dataBind.loginDialingCode.background as StateListDrawable,
               hex = colour,
               solid = false
            )
            dataBind.loginTitle.setTextColor(Color.parseColor(colour))
         } else {
            dataBind.loginTitle.setTextColor(ContextCompat.getColor(requireContext(), R.color.colorWhite))
         }
         ChangeColour().changeSolidOrStroke(dataBind.loginSignIn.background as StateListDrawable, hex = colour, solid = false)
         ChangeColour().changeSolidOrStroke(dataBind.loginSignUp.background as StateListDrawable, hex = colour, solid = true)
         dataBind.loginSignUp.setTextColor(Color.parseColor(colour))
         dataBind.loginBiometric.setTextColor(Color.parseColor(colour))

         //set the colour of the biometric icon
         var biometricIcon = AppCompatResources.getDrawable(requireContext(), R.drawable.ic_biometric)!!
         // Wrapping lets the tint apply on older API levels and keeps it off the shared resource
         // drawable.
         biometricIcon = DrawableCompat.wrap(biometricIcon)
         DrawableCompat.setTint(biometricIcon, Color.parseColor(colour))
         dataBind.loginBiometric.setCompoundDrawablesRelativeWithIntrinsicBounds(biometricIcon, null, null, null)

         //dynamically changes the colour of the edit text's to the active colour or the disabled colour if they are disabled states
         dataBind.loginMobileMain.apply {
            boxStrokeColor = Color.parseColor(colour)
            setHintTextColor(textColour)
         }

         dataBind.passwordInputLayout.apply {
            boxStrokeColor = Color.parseColor(colour)
            setHintTextColor(textColour)
         }
      } catch (e: Exception) {
      }

      //On click event to either open the manage password url from the nav data or to launch the synapse reset password screen
      dataBind.loginForgotPassword.setOnClickListener {
         // The login dialog closes first, then either the reset dialog is shown or the manage
         // password URL is loaded.
         dismissAllowingStateLoss()
         if(with(Preferences) { customPreference(requireActivity(), "isSynapse").isSynapse }) ResetPasswordDialog.newInstance().show(requireActivity().supportFragmentManager, "ResetPasswordDialog")
         else sportsBookListener(UrlType.LoadUrl, AddQueryParams().addQueryParams(Data.managePassword))
      }

      //checks to see if the enable forgot username boolean from the nav data is set to true before allowing the text view to be visible
      dataBind.loginForgotUsername.visibility = if(Data.allNavData?.features?.requireMobileAppHasForgotUsername == true) View.VISIBLE else View.GONE

      //On click event to fire the forgot username script
      dataBind.loginForgotUsername.setOnClickListener {
         dismissAllowingStateLoss()
         SportsBookFun().handleScript(SportsBookFun.ScriptToFire.FORGOTUSERNAME)
      }


      // The state is stored as the enum's string form; null or any other value hides the biometric
      // option.
      val biometrics = sharedPrefs?.getString(BIOMETRICS_ENABLED, null)
      if(biometrics == BiometricsEnabled.Enabled.toString()){
        //if the biometrics is fully enabled
        dataBind.loginBiometric.visibility = View.VISIBLE
        dataBind.loginBiometric.text = getString(R.string.biometric_login)
        dataBind.loginBiometric.setOnClickListener{
           // The dialog closes before the biometric prompt starts.
           dismissAllowingStateLoss()
           BiometricLogin().checkBiometricAuthentication()
        }
      } else if(biometrics == BiometricsEnabled.Skipped.toString()){
         //if the biometrics has been skipped allow the user to enable biometrics from the login screen
         dataBind.loginBiometric.visibility = View.VISIBLE
         dataBind.loginBiometric.text = getString(R.string.biometric_login_enable)
         dataBind.loginBiometric.setOnClickListener {
            dismissAllowingStateLoss()
            BiometricsEnable.newInstance().show(GetContext.context!!.supportFragmentManager, BiometricsEnable.TAG)
         }
      } else {
         //otherwise hide the biometric text from the login screen
         dataBind.loginBiometric.visibility = View.GONE
      }

   }


   //Once this gets called we set the strings for all editable sections of the screen
   override fun onConfigurationChanged(newConfig: Configuration) {
      // The binding is lateinit and getString needs an attached fragment, so a configuration
      // change before the view exists or after detach is swallowed here.
      try {
         dataBind.loginMobileNumber.setHint(getString(R.string.sport_mobile_number))
         dataBind.loginPassword.hint = getString(R.string.sport_password)
         dataBind.loginForgotPassword.text = getString(R.string.sport_forgot_your_password)
         dataBind.loginForgotUsername.text = getString(R.string.sport_forgot_your_username)
         dataBind.loginSignIn.text = getString(R.string.login)
         dataBind.loginNoAccountTitle.text = getString(R.string.don_t_have_an_account_yet)
         dataBind.loginSignUp.text = getString(R.string.sign_up)
      } catch (e: Exception) {
      }
      // Hints and labels are reloaded so they follow the new configuration's resources.
      super.onConfigurationChanged(newConfig)
   }

   override fun onDismiss(dialog: DialogInterface) {
      super.onDismiss(dialog)
      // Runs on every dismissal path, including the close, sign-up and forgot links, so the
      // login-visible flag is always reset.
      JsInterface.setLoginVisible(false)
   }

   companion object {
      const val TAG = "LoginDialog"
      private const val LOAD_URL = "LOAD_URL"

      @JvmStatic
      fun newInstance(
         url: String?,
      ) = LoginDialog().apply {
         arguments = Bundle().apply {
            putString(LOAD_URL, url)
         }
      }
   }

}
