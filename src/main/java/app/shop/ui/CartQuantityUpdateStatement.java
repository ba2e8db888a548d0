/*
 * Shared Room statement that sets the quantity of the cartProducts rows matching a variantId.
 */
package app.shop.ui;

import com.torvavik.room.database.CartDatabase;

@SuppressWarnings({"unchecked", "rawtypes"})
public final class CartQuantityUpdateStatement extends androidx.room.SharedSQLiteStatement {
    public CartQuantityUpdateStatement(final CartDatabase __db) {
        super(__db);
    }

    @Override
    public final String createQuery() {
        // The first placeholder takes the new quantity and the second the variantId, in the order
        // updateQuantity binds them.
        final String _query = "UPDATE cartProducts set quantity = ? WHERE variantId = ?";
        return _query;
    }
}
