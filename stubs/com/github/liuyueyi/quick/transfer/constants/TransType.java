// Stand-in for quick-transfer's TransType (com.github.liuyueyi.quick.transfer), which no registry
// serves: the conversions the app asks for.
package com.github.liuyueyi.quick.transfer.constants;

/**
 * Only the simplified-to-traditional directions exist here, unlike the library's enum.
 */
public enum TransType {
    SIMPLE_TO_TRADITIONAL,
    SIMPLE_TO_TAIWAN
}
