/*
 * Represents one Android client as twelve descriptor values, set once in the constructor and read
 * through public final fields. equals and hashCode both go through every field in declared order
 * and treat null safely, so instances with matching fields act as the same key in hash-based
 * collections. toString lists the same fields as name=value pairs inside braces. EncoderConfig
 * registers this class and AndroidClientInfoBase with AndroidClientInfoEncoder, and ClientInfo
 * holds one instance as its androidClientInfo field.
 */
package app.firelog;

import textutil.StringUtils;

public final class AndroidClientInfo extends AndroidClientInfoBase {
    /**
     * Any of the twelve fields may be null, since the constructor does no checks. equals, hashCode
     * and toString all visit them in this same declared order, so a new field must be added to all
     * three in matching positions.
     */
    public final Integer sdkVersion;
    public final String model;
    public final String hardware;
    public final String device;
    public final String product;
    public final String osBuild;
    public final String manufacturer;
    public final String fingerprint;
    public final String locale;
    public final String country;
    public final String mccMnc;
    public final String applicationBuild;

    /**
     * Stores each argument by reference exactly as given. A null argument leaves that field null,
     * and later comparisons and hashing treat it as a value of its own.
     */
    public AndroidClientInfo(Integer sdkVersion, String model, String hardware, String device, String product, String osBuild, String manufacturer, String fingerprint, String locale, String country, String mccMnc, String applicationBuild) {
        this.sdkVersion = sdkVersion;
        this.model = model;
        this.hardware = hardware;
        this.device = device;
        this.product = product;
        this.osBuild = osBuild;
        this.manufacturer = manufacturer;
        this.fingerprint = fingerprint;
        this.locale = locale;
        this.country = country;
        this.mccMnc = mccMnc;
        this.applicationBuild = applicationBuild;
    }

    /**
     * Compares the fields one at a time and returns false at the first mismatch. The full walk
     * runs only when obj is a different object of a compatible type. For each field, two nulls
     * count as equal, a null against a non-null is unequal, and otherwise the field's own equals
     * decides.
     */
    @Override
    public final boolean equals(Object obj) {
        // The same reference returns true at once, without reading any field.
        if (obj == this) {
            return true;
        } else {
            // A null obj fails instanceof, so null reaches the final else and returns false.
            boolean isClientInfo = obj instanceof AndroidClientInfoBase;
            boolean result = false;
            if (isClientInfo) {
                // instanceof only proved the base type, but every field read below casts to
                // AndroidClientInfo, so obj must be that class at runtime for the comparison to
                // run.
                AndroidClientInfoBase other = (AndroidClientInfoBase) obj;
                Object sdkVersionValue = this.sdkVersion;
                // Each field uses the same three-way check. For example, sdkVersion 33 against 33
                // passes because Integer.equals compares values rather than identity, while 33
                // against null returns false.
                if (sdkVersionValue == null) {
                    sdkVersionValue = ((AndroidClientInfo) other).sdkVersion;
                    if (sdkVersionValue != null) {
                        return false;
                    }
                } else {
                    if (!sdkVersionValue.equals(((AndroidClientInfo) other).sdkVersion)) {
                        return false;
                    }
                }

                String modelValue = this.model;
                if (modelValue == null) {
                    modelValue = ((AndroidClientInfo) other).model;
                    if (modelValue != null) {
                        return false;
                    }
                } else {
                    if (!modelValue.equals(((AndroidClientInfo) other).model)) {
                        return false;
                    }
                }

                String hardwareValue = this.hardware;
                if (hardwareValue == null) {
                    hardwareValue = ((AndroidClientInfo) other).hardware;
                    if (hardwareValue != null) {
                        return false;
                    }
                } else {
                    if (!hardwareValue.equals(((AndroidClientInfo) other).hardware)) {
                        return false;
                    }
                }

                String deviceValue = this.device;
                if (deviceValue == null) {
                    deviceValue = ((AndroidClientInfo) other).device;
                    if (deviceValue != null) {
                        return false;
                    }
                } else {
                    if (!deviceValue.equals(((AndroidClientInfo) other).device)) {
                        return false;
                    }
                }

                String productValue = this.product;
                if (productValue == null) {
                    productValue = ((AndroidClientInfo) other).product;
                    if (productValue != null) {
                        return false;
                    }
                } else {
                    if (!productValue.equals(((AndroidClientInfo) other).product)) {
                        return false;
                    }
                }

                String osBuildValue = this.osBuild;
                if (osBuildValue == null) {
                    osBuildValue = ((AndroidClientInfo) other).osBuild;
                    if (osBuildValue != null) {
                        return false;
                    }
                } else {
                    if (!osBuildValue.equals(((AndroidClientInfo) other).osBuild)) {
                        return false;
                    }
                }

                String manufacturerValue = this.manufacturer;
                if (manufacturerValue == null) {
                    manufacturerValue = ((AndroidClientInfo) other).manufacturer;
                    if (manufacturerValue != null) {
                        return false;
                    }
                } else {
                    if (!manufacturerValue.equals(((AndroidClientInfo) other).manufacturer)) {
                        return false;
                    }
                }

                String fingerprintValue = this.fingerprint;
                if (fingerprintValue == null) {
                    fingerprintValue = ((AndroidClientInfo) other).fingerprint;
                    if (fingerprintValue != null) {
                        return false;
                    }
                } else {
                    if (!fingerprintValue.equals(((AndroidClientInfo) other).fingerprint)) {
                        return false;
                    }
                }

                String localeValue = this.locale;
                if (localeValue == null) {
                    localeValue = ((AndroidClientInfo) other).locale;
                    if (localeValue != null) {
                        return false;
                    }
                } else {
                    if (!localeValue.equals(((AndroidClientInfo) other).locale)) {
                        return false;
                    }
                }

                String countryValue = this.country;
                if (countryValue == null) {
                    countryValue = ((AndroidClientInfo) other).country;
                    if (countryValue != null) {
                        return false;
                    }
                } else {
                    if (!countryValue.equals(((AndroidClientInfo) other).country)) {
                        return false;
                    }
                }

                String mccMncValue = this.mccMnc;
                if (mccMncValue == null) {
                    mccMncValue = ((AndroidClientInfo) other).mccMnc;
                    if (mccMncValue != null) {
                        return false;
                    }
                } else {
                    if (!mccMncValue.equals(((AndroidClientInfo) other).mccMnc)) {
                        return false;
                    }
                }

                // applicationBuild is the last field, so its outcome is returned directly instead
                // of falling through. result starts false and becomes true only when both sides
                // are null: null against null gives true, and null against "1" gives false.
                String applicationBuildValue = this.applicationBuild;
                other = (AndroidClientInfoBase) obj;
                String otherApplicationBuild = ((AndroidClientInfo) other).applicationBuild;
                if (applicationBuildValue == null) {
                    if (otherApplicationBuild == null) {
                        result = true;
                    }

                    return result;
                } else {
                    return applicationBuildValue.equals(otherApplicationBuild);
                }
            } else {
                return false;
            }
        }
    }

    /**
     * Folds the twelve field hashes together in declared order, in the form accumulator =
     * (fieldHash ^ previous) * 1000003. The locals hash and mixed take turns as the running value.
     * Every field that equals compares is hashed here, which keeps equal instances at equal hash
     * codes, so adding or removing a field has to change both methods.
     */
    @Override
    public final int hashCode() {
        Integer sdkVersionValue = this.sdkVersion;
        int lastHash = 0;
        int hash;
        // A null field hashes as 0 at every step, which matches equals treating two nulls as
        // equal.
        if (sdkVersionValue == null) {
            hash = 0;
        } else {
            hash = sdkVersionValue.hashCode();
        }

        // The seed 1000003 is XORed into the first field's hash. With sdkVersion null this gives
        // (0 ^ 1000003) * 1000003 = 1000006000009, which wraps in int arithmetic to -721379959.
        // Overflow is expected here and causes no error.
        hash = (hash ^ 1000003) * 1000003;
        String modelValue = this.model;
        int mixed;
        if (modelValue == null) {
            mixed = 0;
        } else {
            mixed = modelValue.hashCode();
        }

        // Each later step XORs the next field's hash into the previous value and then multiplies,
        // so position matters: swapping the values of model and hardware generally changes the
        // result.
        mixed = (mixed ^ hash) * 1000003;
        String value = this.hardware;
        if (value == null) {
            hash = 0;
        } else {
            hash = value.hashCode();
        }

        hash = (hash ^ mixed) * 1000003;
        value = this.device;
        if (value == null) {
            mixed = 0;
        } else {
            mixed = value.hashCode();
        }

        mixed = (mixed ^ hash) * 1000003;
        value = this.product;
        if (value == null) {
            hash = 0;
        } else {
            hash = value.hashCode();
        }

        hash = (hash ^ mixed) * 1000003;
        String osBuildValue = this.osBuild;
        if (osBuildValue == null) {
            mixed = 0;
        } else {
            mixed = osBuildValue.hashCode();
        }

        mixed = (mixed ^ hash) * 1000003;
        String manufacturerValue = this.manufacturer;
        if (manufacturerValue == null) {
            hash = 0;
        } else {
            hash = manufacturerValue.hashCode();
        }

        hash = (hash ^ mixed) * 1000003;
        String fingerprintValue = this.fingerprint;
        if (fingerprintValue == null) {
            mixed = 0;
        } else {
            mixed = fingerprintValue.hashCode();
        }

        mixed = (mixed ^ hash) * 1000003;
        String localeValue = this.locale;
        if (localeValue == null) {
            hash = 0;
        } else {
            hash = localeValue.hashCode();
        }

        hash = (hash ^ mixed) * 1000003;
        String countryValue = this.country;
        if (countryValue == null) {
            mixed = 0;
        } else {
            mixed = countryValue.hashCode();
        }

        mixed = (mixed ^ hash) * 1000003;
        String tail = this.mccMnc;
        if (tail == null) {
            hash = 0;
        } else {
            hash = tail.hashCode();
        }

        hash = (hash ^ mixed) * 1000003;
        tail = this.applicationBuild;
        // applicationBuild is folded in by a final XOR with no multiply. lastHash starts at 0, so
        // a null value leaves hash as it is.
        if (tail != null) {
            lastHash = tail.hashCode();
        }

        return hash ^ lastHash;
    }

    /**
     * Builds AndroidClientInfo{sdkVersion=..., model=..., ..., applicationBuild=...} in declared
     * field order. StringBuilder.append writes a null field as the text null.
     */
    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("AndroidClientInfo{sdkVersion=");
        builder.append(this.sdkVersion);
        builder.append(", model=");
        builder.append(this.model);
        builder.append(", hardware=");
        builder.append(this.hardware);
        builder.append(", device=");
        builder.append(this.device);
        builder.append(", product=");
        builder.append(this.product);
        builder.append(", osBuild=");
        builder.append(this.osBuild);
        builder.append(", manufacturer=");
        builder.append(this.manufacturer);
        builder.append(", fingerprint=");
        builder.append(this.fingerprint);
        builder.append(", locale=");
        builder.append(this.locale);
        builder.append(", country=");
        builder.append(this.country);
        builder.append(", mccMnc=");
        builder.append(this.mccMnc);
        builder.append(", applicationBuild=");
        // The last field and the closing brace go to StringUtils.appendAndBuild, and its String
        // result is returned as the finished text.
        return StringUtils.appendAndBuild(builder, this.applicationBuild, "}");
    }
}
