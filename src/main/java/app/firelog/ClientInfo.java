/*
 * Pairs a client type with one AndroidClientInfo as a value object with field-wise equals,
 * hashCode and toString. The only constructor fixes the type to one ClientType constant.
 * ClientInfoEncoder reads both fields and writes them under their own keys.
 */
package app.firelog;

public final class ClientInfo extends ClientInfoBase {
    public final ClientType clientType;
    public final AndroidClientInfoBase androidClientInfo;

    /**
     * clientType is never null for instances built here, but androidClientInfo may be null if null
     * is passed.
     */
    public ClientInfo(AndroidClientInfo androidClientInfo) {
        this.clientType = ClientType.ANDROID_FIREBASE;
        this.androidClientInfo = androidClientInfo;
    }

    /**
     * Uses the same null-safe pattern as AndroidClientInfo. It compares clientType first, then
     * hands androidClientInfo to that object's equals. obj must be a ClientInfo at runtime for the
     * casts.
     */
    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        } else {
            boolean isClientInfo = obj instanceof ClientInfoBase;
            boolean result = false;
            if (isClientInfo) {
                ClientInfoBase base = (ClientInfoBase) obj;
                ClientInfo other = (ClientInfo) base;
                Object left = this.clientType;
                Object right = other.clientType;
                if (left == null) {
                    if (right != null) {
                        return false;
                    }
                } else if (!left.equals(right)) {
                    return false;
                }

                right = this.androidClientInfo;
                base = (ClientInfoBase) obj;
                other = (ClientInfo) base;
                left = other.androidClientInfo;
                if (right == null) {
                    if (left == null) {
                        result = true;
                    }

                    return result;
                } else {
                    return right.equals(left);
                }
            } else {
                return false;
            }
        }
    }

    @Override
    public final int hashCode() {
        ClientType type = this.clientType;
        int typeHash;
        if (type == null) {
            typeHash = 0;
        } else {
            typeHash = type.hashCode();
        }

        // Seeds with 1000003 as AndroidClientInfo does, then XORs in the info hash without a final
        // multiply. A null androidClientInfo contributes 0.
        int hash = (typeHash ^ 1000003) * 1000003;
        AndroidClientInfoBase info = this.androidClientInfo;
        int infoHash = 0;
        if (info != null) {
            infoHash = info.hashCode();
        }

        return infoHash ^ hash;
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("ClientInfo{clientType=");
        builder.append(this.clientType);
        builder.append(", androidClientInfo=");
        builder.append(this.androidClientInfo);
        builder.append("}");
        return builder.toString();
    }
}
