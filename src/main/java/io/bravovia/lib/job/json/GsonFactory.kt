/*
 * Each call builds a new Gson that writes null fields as JSON null rather than omitting them.
 */
package io.bravovia.lib.job.json

import com.google.gson.Gson
import com.google.gson.GsonBuilder

object GsonFactory : () -> Gson {

    override fun invoke(): Gson {
        return GsonBuilder()
            .serializeNulls()
            .create()
    }
}
