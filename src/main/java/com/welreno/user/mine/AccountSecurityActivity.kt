/*
 * Shows the account security screen: it inflates its view binding and asks the base activity for
 * an immersive status bar with dark font. Its only action opens AccountUnRegisterActivity when the
 * unregister text is tapped.
 */
package com.welreno.user.mine

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import com.obtenia.ydlcommon.base.BaseActivityWithViewBinding
import com.welreno.user.databinding.UserMineActivityAccountSecurityBinding

class AccountSecurityActivity : BaseActivityWithViewBinding<UserMineActivityAccountSecurityBinding>(){

    override fun getViewBinding(): UserMineActivityAccountSecurityBinding {
        return UserMineActivityAccountSecurityBinding.inflate(LayoutInflater.from(this))
    }

    override fun setStatusBarBlackFont(): Boolean = true

    override fun turnOnImmersiveStatusBar(): Boolean = true

    override fun initViewAndData(bundle: Bundle?) {

        binding.tvAccountUnregister.setOnClickListener {
            // The intent carries no extras, so the unregister screen gets no data from here.
            startActivity(Intent(this,AccountUnRegisterActivity::class.java))
        }
    }

}
