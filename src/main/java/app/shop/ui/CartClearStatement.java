/*
 * Shared Room statement that deletes every cartProducts row; CartDaoImpl.clearCart acquires and
 * releases it.
 */
package app.shop.ui;

import com.torvavik.room.database.CartDatabase;

@SuppressWarnings({"unchecked", "rawtypes"})
public final class CartClearStatement extends androidx.room.SharedSQLiteStatement {
    public CartClearStatement(final CartDatabase __db) {
        super(__db);
    }

    @Override
    public final String createQuery() {
        // There are no placeholders, so nothing is bound before execution and zero-quantity rows
        // are removed too.
        final String _query = "DELETE from cartProducts";
        return _query;
    }
}
