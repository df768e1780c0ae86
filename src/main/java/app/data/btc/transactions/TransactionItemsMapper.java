/*
 * Turns a BtcTxBundle and a received amount string into the ordered rows of a transaction detail
 * list. The data source's wallet rows come first, followed by a summary title and SummaryItem,
 * then a details title and DetailsItem. Next come an input title with one InputItem per input, and
 * an outputs title with one OutputItem per output. Totals, confirmations and fee ratios are
 * computed here from the response and the bundle's block count. The amount string is written into
 * the TransactionsResponse before DetailsItem reads it back.
 */
package app.data.btc.transactions;

import com.blockchain.android.model.blockchain.CryptoCurrency;
import com.blockchain.android.model.blockchain.tx.Block;
import com.blockchain.android.model.blockchain.tx.InputsItem;
import com.blockchain.android.model.blockchain.tx.OutputsItem;
import com.blockchain.android.model.blockchain.tx.TransactionsResponse;

import app.pagination.config.TxDetailDataSource.BtcTxBundle;
import app.pagination.config.TxDetailDataSource.TxItem;
import app.util.DateFormatter;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class TransactionItemsMapper<T, R> implements p1.a.p.e.g {
    public final TransactionPageLoader parent;
    public final BtcTxBundle response;

    public TransactionItemsMapper(TransactionPageLoader transactionPageLoader, BtcTxBundle btcTxBundle) {
        this.parent = transactionPageLoader;
        this.response = btcTxBundle;
    }

    @Override
    public Object a(Object obj) {
        // The incoming value is the String result of the call that TransactionPageLoader chains
        // this mapper onto.
        String str = (String) obj;
        TransactionsResponse transactionsResponse = this.response.transactionsResponse;
        // Storing the string on the response is what getAmountString returns further down, where
        // it is read for DetailsItem.
        transactionsResponse.setAmountString(str);
        ArrayList arrayList = new ArrayList();
        BtcTransactionsDataSource repository = this.parent.repository;
        // The data source appends its wallet rows first, so they come before the summary title. It
        // receives itself and its filter as arguments.
        repository.addWalletItem(repository, repository.filter, arrayList);
        arrayList.add(new TxItem.TitleItem(com.blockchain.explorer.R.string.summary));
        String txid = transactionsResponse.getTxid();
        Long time = transactionsResponse.getTime();
        List<InputsItem> inputs = transactionsResponse.getInputs();
        List<OutputsItem> outputs = transactionsResponse.getOutputs();
        Double fee = transactionsResponse.getFee();
        Double amount = transactionsResponse.getAmount();
        Block block = transactionsResponse.getBlock();
        // i stays unused until the outputs loop, where it numbers OutputItem rows from 0.
        int i = 0;
        Integer height;
        // Confirmations are the block count minus the block height, plus one. For example, a count
        // of 800 and a height of 795 give 6. A missing block or height gives 0.
        int confirmations = (block == null || (height = block.getHeight()) == null) ? 0 : (this.response.blockCount - height.intValue()) + 1;
        String networkTicker = CryptoCurrency.BTC.getNetworkTicker();
        arrayList.add(new TxItem.SummaryItem(txid, time, inputs, outputs, fee, amount, confirmations, networkTicker));
        arrayList.add(new TxItem.TitleItem(com.blockchain.explorer.R.string.details));
        List<InputsItem> inputs2 = transactionsResponse.getInputs();
        long outputTotal = 0;
        long inputTotal;
        if (inputs2 != null) {
            Iterator it = ((i0.u.k) i0.u.g.e(inputs2)).iterator();
            // an input without a value is skipped
            while (true) {
                // The outer loop body runs only once. Values are summed as longs from 0, so inputs
                // of 30000 and 20000 give 50000, and a null input list also leaves 0.
                inputTotal = 0;
                while (it.hasNext()) {
                    Long value = ((InputsItem) it.next()).getValue();
                    if (value == null) {
                        continue;
                    }
                    inputTotal += value.longValue();
                }
                break;
            }
        } else {
            inputTotal = 0;
        }
        // Both totals are divided by this as doubles, so a total of 150000000 becomes 1.5.
        double d = (double) 100000000;
        Double inputAmount = Double.valueOf(((double) inputTotal) / d);
        List<OutputsItem> outputs2 = transactionsResponse.getOutputs();
        // When outputs is null, the total keeps the 0 it was given at declaration, so the output
        // amount is 0.0.
        if (outputs2 != null) {
            Iterator it2 = ((i0.u.k) i0.u.g.e(outputs2)).iterator();
            // an output without a value is skipped
            while (true) {
                outputTotal = 0;
                while (it2.hasNext()) {
                    Long value2 = ((OutputsItem) it2.next()).getValue();
                    if (value2 == null) {
                        continue;
                    }
                    outputTotal += value2.longValue();
                }
                break;
            }
        }
        double outputAmount = ((double) outputTotal) / d;
        String txid2 = transactionsResponse.getTxid();
        Number time2 = transactionsResponse.getTime();
        // The time is multiplied by 1000 before formatting. A null time leaves formattedTime null.
        String formattedTime = time2 != null ? DateFormatter.format(time2.longValue() * 1000) : null;
        Block block2 = transactionsResponse.getBlock();
        Integer height2 = block2 != null ? block2.getHeight() : null;
        Block block3 = transactionsResponse.getBlock();
        Integer height3;
        // Uses the same formula as the summary's confirmations, boxed as an Integer for
        // DetailsItem.
        Integer detailConfirmations = Integer.valueOf(block3 != null && (height3 = block3.getHeight()) != null ? (this.response.blockCount - height3.intValue()) + 1 : 0);
        Double fee2 = transactionsResponse.getFee();
        Double fee3 = transactionsResponse.getFee();
        Integer size2;
        // Divides the fee by the size as doubles: a fee of 0.0002 over a size of 200 gives
        // 0.000001. A null fee gives null. A null size makes the divisor 0, so the result is
        // Infinity, or NaN for a zero fee.
        Double feePerByte = fee3 != null ? Double.valueOf(fee3.doubleValue() / ((double) ((size2 = transactionsResponse.getSize()) != null ? size2.intValue() : 0))) : null;
        Double fee4 = transactionsResponse.getFee();
        Integer weight2;
        // Does the same division with weight in place of size, with the same null and zero
        // behaviour.
        Double feePerWeight = fee4 != null ? Double.valueOf(fee4.doubleValue() / ((double) ((weight2 = transactionsResponse.getWeight()) != null ? weight2.intValue() : 0))) : null;
        Integer weight = transactionsResponse.getWeight();
        Integer size = transactionsResponse.getSize();
        // Size is passed on as text, while weight is passed as the raw Integer.
        String sizeText = size != null ? String.valueOf(size.intValue()) : null;
        // Reads back the string stored at the start of a().
        String amountString = transactionsResponse.getAmountString();
        String networkTicker2 = CryptoCurrency.BTC.getNetworkTicker();
        arrayList.add(new TxItem.DetailsItem(txid2, formattedTime, height2, detailConfirmations, inputAmount, Double.valueOf(outputAmount), fee2, feePerByte, weight, sizeText, feePerWeight, amountString, networkTicker2));
        arrayList.add(new TxItem.TitleItem(com.blockchain.explorer.R.string.input));
        Iterable<InputsItem> inputs3 = transactionsResponse.getInputs();
        if (inputs3 != null) {
            // Input rows carry their position, counted from 0 in iteration order.
            int inputIndex = 0;
            for (InputsItem inputsItem : inputs3) {
                String networkTicker3 = CryptoCurrency.BTC.getNetworkTicker();
                arrayList.add(new TxItem.InputItem(inputIndex, inputsItem, networkTicker3));
                inputIndex++;
            }
        }
        arrayList.add(new TxItem.TitleItem(com.blockchain.explorer.R.string.outputs));
        Iterable<OutputsItem> outputs3 = transactionsResponse.getOutputs();
        if (outputs3 != null) {
            for (OutputsItem outputsItem : outputs3) {
                String networkTicker4 = CryptoCurrency.BTC.getNetworkTicker();
                // Output rows are numbered by i, also from 0 in iteration order.
                arrayList.add(new TxItem.OutputItem(i, outputsItem, networkTicker4));
                i++;
            }
        }
        return arrayList;
    }
}
