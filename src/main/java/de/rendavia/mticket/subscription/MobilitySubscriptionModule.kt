/*
 * The companion builds a fresh SubscriptionUiComponent from a context and the given use cases on
 * each call.
 */
package de.rendavia.mticket.subscription

import android.content.Context
import app.core.SubscriptionUiComponent
import app.core.SubscriptionUseCases

interface MobilitySubscriptionModule {
    companion object {
        fun createSubscriptionUiComponent(context: Context, subscriptionUseCases: SubscriptionUseCases) =
            SubscriptionUiComponent(context, subscriptionUseCases)
    }
}
