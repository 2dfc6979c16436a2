package io.bravovia.lib.job.binding

import android.os.Binder
import io.bravovia.lib.service.MoneService

/** The binder MoneService hands to clients that bind it: it gives them the service itself. */
class ServiceBinder(val service: MoneService) : Binder()
