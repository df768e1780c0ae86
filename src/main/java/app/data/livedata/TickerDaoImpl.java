/*
 * Implements TickerDao over the ticker table. insertionAdapter writes one TickerResponse,
 * getTickerFactory yields queries for the ten rows with the latest time, and deleteOldStatement
 * removes every other row. insert and deleteAll wrap their statement in the same database call
 * sequence. f sits in a finally block, so it runs whether or not the statement throws, while n is
 * reached only after the statement succeeds.
 */
package app.data.livedata;

import com.blockchain.android.model.trade.TickerResponse;

import java.util.concurrent.atomic.AtomicBoolean;

@SuppressWarnings("unchecked")
public final class TickerDaoImpl implements TickerDao {
  public final m1.a0.m database;

  public final m1.a0.g<TickerResponse> insertionAdapter;

  public final m1.a0.r deleteOldStatement;

  public TickerDaoImpl(m1.a0.m database) {
    this.database = database;
    this.insertionAdapter = new m1.a0.g<TickerResponse>(database) {
      @Override
      public String c() {
        // INSERT OR REPLACE makes a row that clashes with a uniqueness constraint overwrite the
        // stored row instead of failing. The column order here fixes the positions used in e.
        return "INSERT OR REPLACE INTO `ticker` (`side`,`last_size`,`best_ask`,`type`,`sequence`,`tradeId`,`price`,`product_id`,`best_bid`,`volume_24h`,`low_24h`,`high_24h`,`volume_30d`,`time`,`open_24h`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void e(m1.c0.a.f stmt, TickerResponse value) {
        if (value.getSide() == null) {
          stmt.a0(1);
        } else {
          stmt.n(1, value.getSide());
        }
        if (value.getLast_size() == null) {
          stmt.a0(2);
        } else {
          stmt.n(2, value.getLast_size());
        }
        if (value.getBest_ask() == null) {
          stmt.a0(3);
        } else {
          stmt.n(3, value.getBest_ask());
        }
        if (value.getType() == null) {
          stmt.a0(4);
        } else {
          stmt.n(4, value.getType());
        }
        if (value.getSequence() == null) {
          stmt.a0(5);
        } else {
          stmt.J(5, value.getSequence());
        }
        if (value.getTradeId() == null) {
          stmt.a0(6);
        } else {
          stmt.J(6, value.getTradeId());
        }
        if (value.getPrice() == null) {
          stmt.a0(7);
        } else {
          stmt.n(7, value.getPrice());
        }
        if (value.getProduct_id() == null) {
          stmt.a0(8);
        } else {
          stmt.n(8, value.getProduct_id());
        }
        if (value.getBest_bid() == null) {
          stmt.a0(9);
        } else {
          stmt.n(9, value.getBest_bid());
        }
        if (value.getVolume_24h() == null) {
          stmt.a0(10);
        } else {
          stmt.n(10, value.getVolume_24h());
        }
        if (value.getLow_24h() == null) {
          stmt.a0(11);
        } else {
          stmt.n(11, value.getLow_24h());
        }
        if (value.getHigh_24h() == null) {
          stmt.a0(12);
        } else {
          stmt.n(12, value.getHigh_24h());
        }
        if (value.getVolume_30d() == null) {
          stmt.a0(13);
        } else {
          stmt.n(13, value.getVolume_30d());
        }
        if (value.getTime() == null) {
          stmt.a0(14);
        } else {
          stmt.n(14, value.getTime());
        }
        if (value.getOpen_24h() == null) {
          stmt.a0(15);
        } else {
          stmt.n(15, value.getOpen_24h());
        }
      }
    };
    new AtomicBoolean(false);
    this.deleteOldStatement = new m1.a0.r(database) {
      @Override
      public String c() {
        // Keeps the rows whose tradeId is among the ten with the latest time. Two rows that share
        // a tradeId therefore survive or go together.
        return "DELETE FROM TICKER where tradeId NOT IN (SELECT tradeId from ticker ORDER BY time DESC LIMIT 10)";
      }
    };
  }

  @Override
  public void insert(final TickerResponse tickerResponse) {
    database.b();
    database.c();
    try {
      insertionAdapter.f(tickerResponse);
      database.n();
    } finally {
      database.f();
    }
  }

  @Override
  public m1.w.e.b<Integer, TickerResponse> getTickerFactory() {
    // Every TickerQuery made by a() shares this one statement, with inTransaction false and
    // computeCount true.
    final String _sql = "SELECT * FROM ticker ORDER BY time DESC LIMIT 10";
    final m1.a0.o _statement = m1.a0.o.e(_sql, 0);
    return new m1.w.e.b<Integer, TickerResponse>() {
      @Override
      public m1.w.e a() {
        return new TickerQuery(this, database, _statement, false, true, "ticker");
      }
    };
  }

  @Override
  public void deleteAll() {
    database.b();
    final m1.c0.a.f _stmt = deleteOldStatement.a();
    database.c();
    try {
      _stmt.q();
      database.n();
    } finally {
      database.f();
      // The statement goes back to deleteOldStatement only after f, and this happens even when the
      // delete throws.
      deleteOldStatement.d(_stmt);
    }
  }
}
