/*
 * Room insertion adapter for cartProducts: createQuery gives an eight-column INSERT OR REPLACE,
 * and bind fills its placeholders from one ProductEntity.
 */
package app.shop.ui;

import app.entity.ProductEntity;
import com.torvavik.room.database.CartDatabase;

@SuppressWarnings({"unchecked", "rawtypes"})
public final class CartItemInsertAdapter extends androidx.room.EntityInsertionAdapter {
    public CartItemInsertAdapter(final CartDatabase __db) {
        super(__db);
    }

    @Override
    public final String createQuery() {
        // OR REPLACE makes a row that conflicts on a unique or primary key replace the existing
        // one instead of failing, so re-adding a row overwrites its fields.
        return "INSERT OR REPLACE INTO `cartProducts` (`variantId`,`productId`,`quantity`,`itemPrice`,`productImage`,`productType`,`productTitle`,`variantTitle`) VALUES (?,?,?,?,?,?,?,?)";
    }

    @Override
    public final void bind(final androidx.sqlite.db.SupportSQLiteStatement statement, final Object o) {
        // The object must be a ProductEntity, or the cast throws ClassCastException before
        // anything is bound.
        final ProductEntity entity = (ProductEntity) o;
        // Each getter is checked for null, and a null field binds SQL NULL at its placeholder.
        // Indexes 1 to 8 follow the column list in createQuery, so reordering either side shifts
        // values into the wrong columns.
        if (entity.getVariantId() == null) {
            statement.bindNull(1);
        } else {
            statement.bindLong(1, entity.getVariantId());
        }
        if (entity.getProductId() == null) {
            statement.bindNull(2);
        } else {
            statement.bindLong(2, entity.getProductId());
        }
        if (entity.getQuantity() == null) {
            statement.bindNull(3);
        } else {
            // The Integer quantity is bound with bindLong, so its int value is widened without
            // loss.
            statement.bindLong(3, entity.getQuantity().intValue());
        }
        if (entity.getItemPrice() == null) {
            statement.bindNull(4);
        } else {
            // The price is bound as a double, matching the getDouble read in CartDaoImpl.
            statement.bindDouble(4, entity.getItemPrice());
        }
        if (entity.getProductImage() == null) {
            statement.bindNull(5);
        } else {
            statement.bindString(5, entity.getProductImage());
        }
        if (entity.getProductType() == null) {
            statement.bindNull(6);
        } else {
            statement.bindString(6, entity.getProductType());
        }
        if (entity.getProductTitle() == null) {
            statement.bindNull(7);
        } else {
            statement.bindString(7, entity.getProductTitle());
        }
        if (entity.getVariantTitle() == null) {
            statement.bindNull(8);
        } else {
            statement.bindString(8, entity.getVariantTitle());
        }
    }
}
