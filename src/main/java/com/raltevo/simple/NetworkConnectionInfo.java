/*
 * Immutable value pairing a network type with a mobile subtype, either of which may be null.
 * equals accepts any AbstractNetworkConnectionInfo and compares it through its getters with
 * null-aware checks. hashCode mixes both fields, so equal values hash alike.
 */
package com.raltevo.simple;

import androidx.annotation.Nullable;

public final class NetworkConnectionInfo extends AbstractNetworkConnectionInfo {
   private final NetworkType networkType;
   private final MobileSubtype mobileSubtype;

   public NetworkConnectionInfo(NetworkType networkType, MobileSubtype mobileSubtype) {
      this.networkType = networkType;
      this.mobileSubtype = mobileSubtype;
   }

   @Override
   @Nullable
   public MobileSubtype getMobileSubtype() {
      return this.mobileSubtype;
   }

   @Override
   @Nullable
   public NetworkType getNetworkType() {
      return this.networkType;
   }

   @Override
   public boolean equals(Object other) {
      boolean result = true;
      // An identity match returns true at once, without reading either field.
      if(other == this) {
         return true;
      } else {
         // Any AbstractNetworkConnectionInfo with matching getter results compares equal, not only
         // this class.
         if(other instanceof AbstractNetworkConnectionInfo) {
            AbstractNetworkConnectionInfo that = (AbstractNetworkConnectionInfo)other;
            NetworkType ownNetworkType = this.networkType;
            boolean networkTypeEqual;
            // A null field matches only a null getter result; otherwise the field's own equals
            // decides.
            if(ownNetworkType == null) {
               networkTypeEqual = that.getNetworkType() == null;
            } else {
               networkTypeEqual = ownNetworkType.equals(that.getNetworkType());
            }

            if(networkTypeEqual) {
               MobileSubtype ownMobileSubtype = this.mobileSubtype;
               boolean mobileSubtypeEqual;
               if(ownMobileSubtype == null) {
                  mobileSubtypeEqual = that.getMobileSubtype() == null;
               } else {
                  mobileSubtypeEqual = ownMobileSubtype.equals(that.getMobileSubtype());
               }

               // Reaching true requires both the type and the subtype to match; every other path
               // falls through to false.
               if(mobileSubtypeEqual) {
                  return result;
               }
            }
         }

         return false;
      }
   }

   @Override
   public int hashCode() {
      NetworkType ownNetworkType = this.networkType;
      int subtypeHash = 0;
      int hash;
      if(ownNetworkType == null) {
         hash = 0;
      } else {
         hash = ownNetworkType.hashCode();
      }

      // The network type hash is XORed with 1000003 and then multiplied by it, with int overflow
      // wrapping. For example, both fields null gives (1000003 ^ 0) * 1000003, then XOR 0.
      hash = (1000003 ^ hash) * 1000003;
      MobileSubtype ownMobileSubtype = this.mobileSubtype;
      if(ownMobileSubtype != null) {
         subtypeHash = ownMobileSubtype.hashCode();
      }

      return hash ^ subtypeHash;
   }

   @Override
   public String toString() {
      return "NetworkConnectionInfo{networkType=" + this.networkType + ", mobileSubtype=" + this.mobileSubtype + "}";
   }
}
