/*
 * Work that addToCart hands to CoroutinesRoom.execute: it writes one ProductEntity through the
 * DAO's insert adapter inside a transaction on the DAO's database.
 */
package app.shop.ui;

import app.entity.ProductEntity;

import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "rawtypes"})
public final class CartInsertCallable implements Callable<kotlin.Unit> {
  public final CartDaoImpl dao;

  public final ProductEntity item;

  public CartInsertCallable(CartDaoImpl dao, ProductEntity item) {
    this.dao = dao;
    this.item = item;
  }

  @Override
  public final kotlin.Unit call() throws Exception {
    final androidx.room.RoomDatabase _db = this.dao.__db;
    // If insert throws, setTransactionSuccessful is skipped, so endTransaction rolls back and the
    // exception reaches the caller.
    _db.beginTransaction();
    try {
      this.dao.__insertionAdapterOfProductEntity.insert(item);
      _db.setTransactionSuccessful();
      return kotlin.Unit.INSTANCE;
    } finally {
      _db.endTransaction();
    }
  }
}
