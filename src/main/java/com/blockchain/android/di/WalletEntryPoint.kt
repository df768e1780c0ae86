package com.blockchain.android.di

import app.network.api.ApplicationProvider

/**
 * The entry point that the wallet's fragments take from the application's root component to
 * build their view model factories: it hands them the Application.
 */
interface WalletEntryPoint : ApplicationProvider
