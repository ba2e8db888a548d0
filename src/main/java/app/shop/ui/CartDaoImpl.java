/*
 * Implements ShopRepository's cart operations on the cartProducts table, passing each one to
 * CoroutinesRoom.execute with the caller's Continuation, so each method returns Room's suspend
 * result as an Object. Writes run inside database transactions through one insert adapter and two
 * shared statements, all built once in the constructor on the same database. Reads acquire a new
 * RoomSQLiteQuery on each call, map cursor rows to ProductEntity with every column nullable, and
 * release the query in a finally block. Listing and sums skip rows whose quantity is not above
 * zero, while the lookup by variantId does not.
 */
package app.shop.ui;

import android.database.Cursor;
import android.os.CancellationSignal;

import app.entity.ProductEntity;
import com.torvavik.room.database.CartDatabase;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings({"unchecked", "rawtypes"})
public final class CartDaoImpl implements ShopRepository {
    // The database that every statement, query and transaction here runs against;
    // CartInsertCallable also reads it directly.
    public final androidx.room.RoomDatabase __db;

    // Binds one ProductEntity into an INSERT OR REPLACE; only addToCart uses it, through
    // CartInsertCallable.
    public final CartItemInsertAdapter __insertionAdapterOfProductEntity;

    // Reusable UPDATE statement; each acquire in updateQuantity is matched by a release in
    // finally.
    public final CartQuantityUpdateStatement __preparedStmtOfUpdateQuantity;

    // Reusable DELETE statement, handled with the same acquire and release pairing as the update
    // statement.
    public final CartClearStatement __preparedStmtOfClearCart;

    // All three helpers receive the same database, so the writes they perform share its
    // transactions.
    public CartDaoImpl(final CartDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfProductEntity = new CartItemInsertAdapter(__db);
        this.__preparedStmtOfUpdateQuantity = new CartQuantityUpdateStatement(__db);
        this.__preparedStmtOfClearCart = new CartClearStatement(__db);
    }

    @Override
    public final Object addToCart(final ProductEntity item,
            final kotlin.coroutines.Continuation<? super kotlin.Unit> p1) {
        // The true flag marks the work as a transaction; the insert itself, with its commit or
        // rollback, happens in CartInsertCallable.
        return androidx.room.CoroutinesRoom.execute(__db, true, new CartInsertCallable(this, item), p1);
    }

    // Sets the quantity of the row whose variantId equals id; if no row matches, nothing changes
    // and no error is raised. A quantity of 0 keeps the row but hides it from getProducts,
    // getStock and getCartCount.
    @Override
    public final Object updateQuantity(final int quantity, final long id,
            final kotlin.coroutines.Continuation<? super kotlin.Unit> p2) {
        return androidx.room.CoroutinesRoom.execute(__db, true, new java.util.concurrent.Callable<kotlin.Unit>() {
            @Override
            public final kotlin.Unit call() throws Exception {
                // Binding order follows the SQL text: index 1 takes the new quantity and index 2
                // the variantId.
                final androidx.sqlite.db.SupportSQLiteStatement _stmt = __preparedStmtOfUpdateQuantity.acquire();
                int _argIndex = 1;
                _stmt.bindLong(_argIndex, quantity);
                _argIndex = 2;
                _stmt.bindLong(_argIndex, id);
                // setTransactionSuccessful is reached only if executeUpdateDelete returns, so a
                // thrown error makes endTransaction roll the update back.
                __db.beginTransaction();
                try {
                    _stmt.executeUpdateDelete();
                    __db.setTransactionSuccessful();
                    return kotlin.Unit.INSTANCE;
                } finally {
                    // The transaction ends before the statement is released, and both run even
                    // when the update throws.
                    __db.endTransaction();
                    __preparedStmtOfUpdateQuantity.release(_stmt);
                }
            }
        }, p2);
    }

    // Deletes every cart row in one transaction, whatever its quantity.
    @Override
    public final Object clearCart(final kotlin.coroutines.Continuation<? super kotlin.Unit> p0) {
        return androidx.room.CoroutinesRoom.execute(__db, true, new java.util.concurrent.Callable<kotlin.Unit>() {
            @Override
            public final kotlin.Unit call() throws Exception {
                // No arguments are bound, because the DELETE has no placeholders.
                final androidx.sqlite.db.SupportSQLiteStatement _stmt = __preparedStmtOfClearCart.acquire();
                __db.beginTransaction();
                try {
                    _stmt.executeUpdateDelete();
                    __db.setTransactionSuccessful();
                    return kotlin.Unit.INSTANCE;
                } finally {
                    __db.endTransaction();
                    __preparedStmtOfClearCart.release(_stmt);
                }
            }
        }, p0);
    }

    // Lists the cart rows whose quantity is above zero; rows with quantity 0, negative or NULL are
    // left out, since the comparison fails for them.
    @Override
    public final Object getProducts(final kotlin.coroutines.Continuation<? super List<ProductEntity>> p0) {
        // The aliases fix the column order, so the cursor is read by position 0 to 7 instead of
        // looking columns up by name.
        final String _sql = "SELECT `cartProducts`.`variantId` AS `variantId`, `cartProducts`.`productId` AS `productId`, `cartProducts`.`quantity` AS `quantity`, `cartProducts`.`itemPrice` AS `itemPrice`, `cartProducts`.`productImage` AS `productImage`, `cartProducts`.`productType` AS `productType`, `cartProducts`.`productTitle` AS `productTitle`, `cartProducts`.`variantTitle` AS `variantTitle` from cartProducts WHERE quantity > 0";
        // Zero is the argument count, matching the query's lack of placeholders.
        final androidx.room.RoomSQLiteQuery _statement = androidx.room.RoomSQLiteQuery.acquire(_sql, 0);
        // The signal goes to CoroutinesRoom.execute, so cancelling the coroutine can cancel the
        // running query.
        final CancellationSignal _cancellationSignal = new CancellationSignal();
        return androidx.room.CoroutinesRoom.execute(__db, false, _cancellationSignal, new java.util.concurrent.Callable<List<ProductEntity>>() {
            @Override
            public final List<ProductEntity> call() throws Exception {
                final Cursor _cursor = androidx.room.util.DBUtil.query(__db, _statement, false, null);
                try {
                    // The list is sized from the cursor's row count, so it does not have to grow
                    // while rows are added.
                    final List<ProductEntity> _result = new ArrayList<ProductEntity>(_cursor.getCount());
                    while(_cursor.moveToNext()) {
                        final ProductEntity _item;
                        final Long _tmpVariantId;
                        // Each column is checked for NULL first, so a missing value becomes null
                        // in the entity and not a primitive default such as 0.
                        if (_cursor.isNull(0)) {
                            _tmpVariantId = null;
                        } else {
                            _tmpVariantId = _cursor.getLong(0);
                        }
                        final Long _tmpProductId;
                        if (_cursor.isNull(1)) {
                            _tmpProductId = null;
                        } else {
                            _tmpProductId = _cursor.getLong(1);
                        }
                        final Integer _tmpQuantity;
                        if (_cursor.isNull(2)) {
                            _tmpQuantity = null;
                        } else {
                            _tmpQuantity = _cursor.getInt(2);
                        }
                        final Double _tmpItemPrice;
                        if (_cursor.isNull(3)) {
                            _tmpItemPrice = null;
                        } else {
                            _tmpItemPrice = _cursor.getDouble(3);
                        }
                        final String _tmpProductImage;
                        if (_cursor.isNull(4)) {
                            _tmpProductImage = null;
                        } else {
                            _tmpProductImage = _cursor.getString(4);
                        }
                        final String _tmpProductType;
                        if (_cursor.isNull(5)) {
                            _tmpProductType = null;
                        } else {
                            _tmpProductType = _cursor.getString(5);
                        }
                        final String _tmpProductTitle;
                        if (_cursor.isNull(6)) {
                            _tmpProductTitle = null;
                        } else {
                            _tmpProductTitle = _cursor.getString(6);
                        }
                        final String _tmpVariantTitle;
                        if (_cursor.isNull(7)) {
                            _tmpVariantTitle = null;
                        } else {
                            _tmpVariantTitle = _cursor.getString(7);
                        }
                        // Constructor arguments follow the SELECT order: variantId, productId,
                        // quantity, itemPrice, productImage, productType, productTitle,
                        // variantTitle.
                        _item = new ProductEntity(_tmpVariantId,_tmpProductId,_tmpQuantity,_tmpItemPrice,_tmpProductImage,_tmpProductType,_tmpProductTitle,_tmpVariantTitle);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    // The cursor is closed and the query released even if mapping throws partway
                    // through the rows.
                    _cursor.close();
                    _statement.release();
                }
            }
        }, p0);
    }

    // Looks up one row by variantId and resolves to null when none matches; unlike getProducts, it
    // also returns rows with quantity 0.
    @Override
    public final Object getProduct(final long id, final kotlin.coroutines.Continuation<? super ProductEntity> p1) {
        // SELECT * fixes no column order, so the indexes are looked up by name below.
        final String _sql = "SELECT * from cartProducts WHERE variantId = ?";
        final androidx.room.RoomSQLiteQuery _statement = androidx.room.RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, id);
        final CancellationSignal _cancellationSignal = new CancellationSignal();
        return androidx.room.CoroutinesRoom.execute(__db, false, _cancellationSignal, new java.util.concurrent.Callable<ProductEntity>() {
            @Override
            public final ProductEntity call() throws Exception {
                final Cursor _cursor = androidx.room.util.DBUtil.query(__db, _statement, false, null);
                try {
                    // getColumnIndexOrThrow throws if a column is missing from the result, so a
                    // schema mismatch fails here and not as a wrong value.
                    final int _cursorIndexOfVariantId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "variantId");
                    final int _cursorIndexOfProductId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "productId");
                    final int _cursorIndexOfQuantity = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "quantity");
                    final int _cursorIndexOfItemPrice = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "itemPrice");
                    final int _cursorIndexOfProductImage = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "productImage");
                    final int _cursorIndexOfProductType = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "productType");
                    final int _cursorIndexOfProductTitle = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "productTitle");
                    final int _cursorIndexOfVariantTitle = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "variantTitle");
                    final ProductEntity _result;
                    // Only the first row is read; any further matches are ignored.
                    if (_cursor.moveToFirst()) {
                        final Long _tmpVariantId;
                        if (_cursor.isNull(_cursorIndexOfVariantId)) {
                            _tmpVariantId = null;
                        } else {
                            _tmpVariantId = _cursor.getLong(_cursorIndexOfVariantId);
                        }
                        final Long _tmpProductId;
                        if (_cursor.isNull(_cursorIndexOfProductId)) {
                            _tmpProductId = null;
                        } else {
                            _tmpProductId = _cursor.getLong(_cursorIndexOfProductId);
                        }
                        final Integer _tmpQuantity;
                        if (_cursor.isNull(_cursorIndexOfQuantity)) {
                            _tmpQuantity = null;
                        } else {
                            _tmpQuantity = _cursor.getInt(_cursorIndexOfQuantity);
                        }
                        final Double _tmpItemPrice;
                        if (_cursor.isNull(_cursorIndexOfItemPrice)) {
                            _tmpItemPrice = null;
                        } else {
                            _tmpItemPrice = _cursor.getDouble(_cursorIndexOfItemPrice);
                        }
                        final String _tmpProductImage;
                        if (_cursor.isNull(_cursorIndexOfProductImage)) {
                            _tmpProductImage = null;
                        } else {
                            _tmpProductImage = _cursor.getString(_cursorIndexOfProductImage);
                        }
                        final String _tmpProductType;
                        if (_cursor.isNull(_cursorIndexOfProductType)) {
                            _tmpProductType = null;
                        } else {
                            _tmpProductType = _cursor.getString(_cursorIndexOfProductType);
                        }
                        final String _tmpProductTitle;
                        if (_cursor.isNull(_cursorIndexOfProductTitle)) {
                            _tmpProductTitle = null;
                        } else {
                            _tmpProductTitle = _cursor.getString(_cursorIndexOfProductTitle);
                        }
                        final String _tmpVariantTitle;
                        if (_cursor.isNull(_cursorIndexOfVariantTitle)) {
                            _tmpVariantTitle = null;
                        } else {
                            _tmpVariantTitle = _cursor.getString(_cursorIndexOfVariantTitle);
                        }
                        _result = new ProductEntity(_tmpVariantId,_tmpProductId,_tmpQuantity,_tmpItemPrice,_tmpProductImage,_tmpProductType,_tmpProductTitle,_tmpVariantTitle);
                    } else {
                        _result = null;
                    }
                    return _result;
                } finally {
                    _cursor.close();
                    _statement.release();
                }
            }
        }, p1);
    }

    // Adds up the quantities of every positive-quantity row with the given productId, across all
    // its variants. For example, two variants with quantities 2 and 3 give 5.
    @Override
    public final Object getStock(final long id, final kotlin.coroutines.Continuation<? super Integer> p1) {
        // SUM over no matching rows returns a single NULL row, so the result is null and not 0
        // when the product is absent.
        final String _sql = "SELECT SUM(quantity) FROM cartProducts WHERE quantity > 0 AND productId = ?";
        final androidx.room.RoomSQLiteQuery _statement = androidx.room.RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, id);
        final CancellationSignal _cancellationSignal = new CancellationSignal();
        return androidx.room.CoroutinesRoom.execute(__db, false, _cancellationSignal, new java.util.concurrent.Callable<Integer>() {
            @Override
            public final Integer call() throws Exception {
                final Cursor _cursor = androidx.room.util.DBUtil.query(__db, _statement, false, null);
                try {
                    final Integer _result;
                    // moveToFirst false would mean an empty cursor; both that case and a NULL sum
                    // resolve to null.
                    if (_cursor.moveToFirst()) {
                        if (_cursor.isNull(0)) {
                            _result = null;
                        } else {
                            _result = _cursor.getInt(0);
                        }
                    } else {
                        _result = null;
                    }
                    return _result;
                } finally {
                    _cursor.close();
                    _statement.release();
                }
            }
        }, p1);
    }

    // Totals the quantities of all positive-quantity rows; rows of 2, 0 and 1 give 3, and an empty
    // cart gives null.
    @Override
    public final Object getCartCount(final kotlin.coroutines.Continuation<? super Integer> p0) {
        final String _sql = "SELECT SUM(quantity) from cartProducts WHERE quantity > 0";
        final androidx.room.RoomSQLiteQuery _statement = androidx.room.RoomSQLiteQuery.acquire(_sql, 0);
        final CancellationSignal _cancellationSignal = new CancellationSignal();
        return androidx.room.CoroutinesRoom.execute(__db, false, _cancellationSignal, new java.util.concurrent.Callable<Integer>() {
            @Override
            public final Integer call() throws Exception {
                final Cursor _cursor = androidx.room.util.DBUtil.query(__db, _statement, false, null);
                try {
                    final Integer _result;
                    // The result is read the same way as in getStock: one row and one column, with
                    // NULL mapped to null.
                    if (_cursor.moveToFirst()) {
                        if (_cursor.isNull(0)) {
                            _result = null;
                        } else {
                            _result = _cursor.getInt(0);
                        }
                    } else {
                        _result = null;
                    }
                    return _result;
                } finally {
                    _cursor.close();
                    _statement.release();
                }
            }
        }, p0);
    }
}
