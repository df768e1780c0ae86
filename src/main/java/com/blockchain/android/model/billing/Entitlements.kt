/*
 * Level constants that rise in value from coffee to smoothie to pizza.
 */
package com.blockchain.android.model.billing

const val LEVEL_COFFEE = 1
const val LEVEL_SMOOTHIE = 3
const val LEVEL_PIZZA = 6
