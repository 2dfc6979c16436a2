package io.bravovia.lib.sampling

/**
 * One record as it is uploaded (ConsentJsonSerializer): the values of a `bravovia` row (types as in
 * store.DataRecord) plus five more; the JSON property names come from the batch's name cache.
 */
class ConsentData2(
    val fallbackPlan: String?,
    val commandLine: String?,
    val consentLanguage: String?,
    val fetchedData: Int,
    val allowText: String?,
    val genericType: String?,
    val getSource: String?,
    val makeMeasurement: String?,
    val maxVendorId: String?,
    val measureAdPerformance: Boolean,
    val msgFormat: Boolean,
    val outOfBounds: String?,
    val resultSet: String?,
    val statsCollection: String?,
    val supplierNetwork: String?,
    val srcCode: String?,
    val useNonStandardStacks: String?,
    val user: String?,
)
