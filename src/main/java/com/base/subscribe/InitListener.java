/*
 * Callbacks that a host implements to receive the loaded PromotionPlan, start OaId and anti-fraud
 * setup, and answer login and VIP-check queries.
 */
package com.base.subscribe;

import androidx.annotation.Keep;

import com.raltevo.simple.PromotionPlan;

@Keep
public interface InitListener {

    public void onPromotionPlanLoaded(PromotionPlan promotionPlan);

    public void initOaId();

    public void initAntiFraud();

    @Keep
    public boolean isLogin();

    // 是否通过XH服务检查VIP
    @Keep
    public boolean isCheckVipByXHService();

    /**
     * Static fallbacks that take the listener as $this: login state comes from
     * UserManager.INSTANCE, and the XH-service VIP check is always on.
     */
    public final class DefaultImpls {
        @Keep
        public static boolean isLogin(InitListener $this) {
            return UserManager.INSTANCE.isLogin();
        }

        @Keep
        public static boolean isCheckVipByXHService(InitListener $this) {
            return true;
        }
    }
}
