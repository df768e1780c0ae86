/*
 * Exposes five abstract store accessors and lazily builds one shared database instance per process
 * through Room, named purchase_db.
 */
package com.blockchain.android.data.billing

import android.content.Context
import androidx.room.Room
import androidx.room.RoomDatabase
import app.data.livedata.BillingDao
import app.data.livedata.TickerDao
import app.billing.db.AugmentedSkuDao
import app.billing.db.BillingProductStore
import app.billing.db.PurchaseStore

abstract class LocalBillingDatabase : m1.a0.m() {
    abstract fun purchaseDao(): BillingProductStore
    abstract fun skuDao(): BillingDao
    abstract fun subscriptionDao(): PurchaseStore
    abstract fun transactionDao(): AugmentedSkuDao
    abstract fun consumableDao(): TickerDao

    companion object {
        @Volatile
        private var INSTANCE: LocalBillingDatabase? = null

        fun getInstance(context: Context): LocalBillingDatabase {
            // Double-checked locking: the volatile read skips the lock once an instance exists,
            // and the second check inside synchronized stops two threads that both saw null from
            // building two instances.
            return INSTANCE ?: synchronized(this) {
                INSTANCE ?: run {
                    val applicationContext = context.applicationContext
                    val builder = Room.databaseBuilder(applicationContext,
                            LocalBillingDatabase::class.java, "purchase_db")
                            .fallbackToDestructiveMigration()
                    val instance = builder.build()
                    INSTANCE = instance
                    INSTANCE!!
                }
            }
        }
    }
}
