/*
 * Turns the String handed in by the flatMap chain in TxDetailDataSource.h, plus the bundle's block
 * count and transaction response, into the ordered row list. The list holds an ad row when ads are
 * loaded, then the summary title and SummaryItem, and the details title and DetailsItem. After
 * those come the input title with one InputItem per input and the outputs title with one
 * OutputItem per output. The String is first stored on the response and read back for
 * DetailsItem.value. Confirmations are computed twice, for SummaryItem and DetailsItem, with the
 * same formula.
 */
package app.pagination.config;

import com.blockchain.android.model.blockchain.CryptoCurrency;
import com.blockchain.android.model.blockchain.tx.Block;
import com.blockchain.android.model.blockchain.tx.InputsItem;
import com.blockchain.android.model.blockchain.tx.OutputsItem;

import app.ads.AdsItems.AdsItemView;
import app.explorer.state.ViewState;
import app.pagination.config.TxDetailDataSource.TxItem;
import app.util.DateFormatter;

import io.reactivex.rxjava3.functions.Function;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class TxItemsMapper<T, R> implements Function {
    public final TxDetailDataSource owner;
    public final TxDetailDataSource.BtcTxBundle response;

    @Override
    public Object apply(Object o) {
        String it = (String) o;
        // Must come before getAmountString below, which supplies DetailsItem.value from this
        // stored string.
        this.response.transactionsResponse.setAmountString(it);
        ArrayList itemList = new ArrayList();
        ViewState adsState = this.owner.nativeAdsManager;
        // Added at index 0 of the still empty list, so the ad row comes first and the summary
        // title follows it.
        if (adsState != null && adsState instanceof ViewState.Loaded) {
            itemList.add(0, new TxItem.AdsItem2(new AdsItemView(((ViewState.Loaded) adsState).view)));
        }

        itemList.add(new TxItem.TitleItem(com.blockchain.explorer.R.string.summary));

        String hash = this.response.transactionsResponse.getTxid();
        Long date = this.response.transactionsResponse.getTime();
        List inputs = this.response.transactionsResponse.getInputs();
        List outputs = this.response.transactionsResponse.getOutputs();
        Double fee = this.response.transactionsResponse.getFee();
        Double amount = this.response.transactionsResponse.getAmount();
        // Stays 0 when the response has no block or the block has no height. Example: blockCount
        // 800 and height 795 give 800 - 795 + 1 = 6; a transaction in the latest block gets 1.
        int confirmation = 0;
        Block summaryBlock = this.response.transactionsResponse.getBlock();
        if (summaryBlock != null) {
            Number blockHeight = summaryBlock.getHeight();
            if (blockHeight != null) {
                confirmation = this.response.blockCount - blockHeight.intValue() + 1;
            }
        }

        // Each row's type is the BTC network ticker, read again for every item.
        String type = CryptoCurrency.BTC.getNetworkTicker();


        // SummaryItem gets the raw fee and amount from the response, unlike DetailsItem's derived
        // totals.
        itemList.add(new TxItem.SummaryItem(hash, date, inputs, outputs, fee, amount, confirmation, type));

        itemList.add(new TxItem.TitleItem(com.blockchain.explorer.R.string.details));

        // Values are summed in satoshi; a missing value is skipped.
        List inputs1 = this.response.transactionsResponse.getInputs();
        long inputSum;
        if (inputs1 != null) {
            Iterator inputSumIterator = ((i0.u.k) i0.u.g.e(inputs1)).iterator();
            while (true) {
                // Example: values 5, null, 7, 3 give 15.
                inputSum = 0L;
                // Unlike the amount summed in TxDetailDataSource.h, zero and negative values are
                // added here too.
                while (inputSumIterator.hasNext()) {
                    Long value = ((InputsItem) inputSumIterator.next()).getValue();
                    if (value == null) {
                        continue;
                    }
                    inputSum += value;
                }
                break;
            }
        } else {
            inputSum = 0L;
        }
        double satoshisPerBtc = 100000000;
        // Example: an input sum of 150000000 gives 1.5.
        double totalInput = inputSum / satoshisPerBtc;

        // Stays 0 for a null outputs list. Otherwise it skips a missing value, as the input sum
        // does.
        long outputSum = 0L;
        List outputs1 = this.response.transactionsResponse.getOutputs();
        if (outputs1 != null) {
            Iterator outputSumIterator = ((i0.u.k) i0.u.g.e(outputs1)).iterator();
            while (true) {
                outputSum = 0L;
                while (outputSumIterator.hasNext()) {
                    Long value = ((OutputsItem) outputSumIterator.next()).getValue();
                    if (value == null) {
                        continue;
                    }
                    outputSum += value;
                }
                break;
            }
        }
        // Example: outputs of 100000000 and 50000000 satoshi give 1.5.
        double totalOutput = outputSum / satoshisPerBtc;

        String detailsHash = this.response.transactionsResponse.getTxid();
        Number detailsTime = this.response.transactionsResponse.getTime();
        // A null time gives a null string; otherwise the value is multiplied by 1000 before
        // DateFormatter.format.
        String formattedTime = detailsTime != null ? DateFormatter.format(detailsTime.longValue() * 1000) : null;

        Block heightBlock = this.response.transactionsResponse.getBlock();
        // Null when either the block or its height is missing.
        Integer blockHeight = heightBlock != null ? heightBlock.getHeight() : null;

        Block confirmationBlock = this.response.transactionsResponse.getBlock();
        // Same formula and fallback of 0 as the summary confirmation above.
        int detailsConfirmation = 0;
        if (confirmationBlock != null) {
            Number confirmationHeight = confirmationBlock.getHeight();
            if (confirmationHeight != null) {
                detailsConfirmation = this.response.blockCount - confirmationHeight.intValue() + 1;
            }
        }

        Double detailsFee = this.response.transactionsResponse.getFee();
        Double feeForByte = this.response.transactionsResponse.getFee();
        Double feeByte;
        if (feeForByte != null) {
            double feeValue = feeForByte;
            Integer byteSize = this.response.transactionsResponse.getSize();
            // Example: fee 2000.0 and size 250 give 8.0; a null fee leaves feeByte null.
            feeByte = feeValue / (byteSize != null ? byteSize.intValue() : 0);
        } else {
            feeByte = null;
        }

        Double feeForWeight = this.response.transactionsResponse.getFee();
        Double feeWeight;
        if (feeForWeight != null) {
            double feeValue = feeForWeight;
            Integer txWeight = this.response.transactionsResponse.getWeight();
            // Example: fee 2000.0 and weight 1000 give 2.0; a null fee leaves feeWeight null.
            feeWeight = feeValue / (txWeight != null ? txWeight.intValue() : 0);
        } else {
            feeWeight = null;
        }

        Integer weight = this.response.transactionsResponse.getWeight();
        Integer sizeValue = this.response.transactionsResponse.getSize();
        // Example: size 250 becomes "250"; a null size stays null.
        String size = sizeValue != null ? String.valueOf(sizeValue.intValue()) : null;
        String amountString = this.response.transactionsResponse.getAmountString();
        String type1 = CryptoCurrency.BTC.getNetworkTicker();

        itemList.add(new TxItem.DetailsItem(
            detailsHash, formattedTime, blockHeight, detailsConfirmation, totalInput, totalOutput,
            detailsFee, feeByte, weight, size, feeWeight, amountString, type1));


        itemList.add(new TxItem.TitleItem(com.blockchain.explorer.R.string.input));
        Iterable inputItems = this.response.transactionsResponse.getInputs();
        if (inputItems != null) {
            // Positions start at 0 and follow list order, so three inputs get 0, 1 and 2; a null
            // inputs list leaves the title with no rows after it.
            int inputPosition = 0;
            Iterator inputIterator = inputItems.iterator();

            while (inputIterator.hasNext()) {
                InputsItem item = (InputsItem) inputIterator.next();
                itemList.add(new TxItem.InputItem(inputPosition, item, CryptoCurrency.BTC.getNetworkTicker()));
                inputPosition++;
            }
        }

        itemList.add(new TxItem.TitleItem(com.blockchain.explorer.R.string.outputs));

        Iterable outputItems = this.response.transactionsResponse.getOutputs();
        if (outputItems != null) {
            // Numbered the same way as the inputs, starting again at 0.
            int outputPosition = 0;
            Iterator outputIterator = outputItems.iterator();

            while (outputIterator.hasNext()) {
                OutputsItem item = (OutputsItem) outputIterator.next();
                itemList.add(new TxItem.OutputItem(outputPosition, item, CryptoCurrency.BTC.getNetworkTicker()));
                outputPosition++;
            }
        }

        return itemList;
    }

    public TxItemsMapper(TxDetailDataSource owner, TxDetailDataSource.BtcTxBundle response) {
        this.owner = owner;
        this.response = response;
    }
}
