package app.core

// The billing query parameters under the name the purchase query uses.
typealias SkuParams = ace.jun.simplecontrol.util.SkuQueryParams
