/*
 * Holds on/off switches for app features plus a choice between two details versions, OLD and NEW.
 * Every field has an initializer. The no-argument constructor reassigns ten of them to those same
 * values, and the twelve-argument constructor sets all twelve fields from its arguments. Every
 * field stays mutable after construction.
 */
package com.zalrito.vouchrcommon.engine

class ClaimConfig {

    var canEditConversationName: Boolean = false

    var hasPushUpdates: Boolean = true

    var detailsVersion: DetailsVersion = DetailsVersion.NEW

    var isGiphyEnabled: Boolean = true

    var isInitialsForDefaultProfileImage: Boolean = true
    var isRevealVertical: Boolean = true

    var isSelfieEnabled: Boolean = true

    var isAbleToSendZalritoBack: Boolean = true

    var hasBegForMercy: Boolean = false

    var isHelpMenu: Boolean = true

    var isLogoutTimerEnabled: Boolean = false

    var isTouchOnWindowEnabled: Boolean = false

    /**
     * Picks one of two details variants; instances start with NEW unless the long constructor says
     * otherwise.
     */
    enum class DetailsVersion { OLD, NEW }

    /**
     * Default, lets get notification updates
     */
    constructor() {
        // These match the field initializers, and canEditConversationName and isRevealVertical are
        // left at their initializers (false and true).
        this.hasPushUpdates = true
        this.isSelfieEnabled = true
        this.isAbleToSendZalritoBack = true
        this.hasBegForMercy = false
        this.isHelpMenu = true
        this.isLogoutTimerEnabled = false
        this.detailsVersion = DetailsVersion.NEW
        this.isGiphyEnabled = true
        this.isInitialsForDefaultProfileImage = true
        this.isTouchOnWindowEnabled = false
    }

    /**
     * Argument order differs from field declaration order (selfie is third, isRevealVertical
     * eighth, the details version ninth), and swapped Boolean arguments still compile, so
     * positional callers must follow this order exactly.
     */
    constructor(canEditConversationName: Boolean, hasPushUpdates: Boolean, selfie: Boolean, sendZalritoBack: Boolean, begForMercy: Boolean, isHelpMenu: Boolean, logoutTimer: Boolean, isRevealVertical: Boolean, zalritoDetailsVersion: DetailsVersion, isGiphyEnabled: Boolean, isForcedDefaultProfileImage: Boolean, isTouchOnWindowEnabled: Boolean) {
        this.canEditConversationName = canEditConversationName
        this.hasPushUpdates = hasPushUpdates
        this.isSelfieEnabled = selfie
        this.hasPushUpdates = hasPushUpdates
        this.isAbleToSendZalritoBack = sendZalritoBack
        this.hasBegForMercy = begForMercy
        this.isHelpMenu = isHelpMenu
        this.isLogoutTimerEnabled = logoutTimer
        this.isRevealVertical = isRevealVertical
        this.detailsVersion = zalritoDetailsVersion
        this.isGiphyEnabled = isGiphyEnabled
        // The argument named isForcedDefaultProfileImage is what ends up in
        // isInitialsForDefaultProfileImage.
        this.isInitialsForDefaultProfileImage = isForcedDefaultProfileImage
        this.isTouchOnWindowEnabled = isTouchOnWindowEnabled
    }
}
