/*
 * Decides what a tap on a topic row of a TopicCardAdapter does. It logs the click, records the
 * tapped position on the owner, and then checks three lock sources in a fixed order: the card's
 * own lock, the first locked entry in the card's locks list, and finally the topic's own lock.
 * Prime and Flash cards react to four card lock types, while every other card type reacts only to
 * "timer". When no lock applies, the owner's checkLearningEnabled decides what follows. Several
 * unmatched lock types fall through with no visible action.
 */
package app.ui;

import android.text.TextUtils;
import android.view.View;


class TopicClickListener2 implements View.OnClickListener {
    final TopicCardAdapter owner;
    
    final int position;
    
    TopicClickListener2(final TopicCardAdapter owner, final int position) {
        this.owner = owner;
        this.position = position;
    }
    
    public void onClick(final View v) {
        try {
            // Any exception from building or sending the log event is printed, and the lock
            // handling below still runs.
            this.owner.logTopicClickEvent(this.owner.topics.get(this.position).getTopicTitle(), this.owner.card.getCardName());
        }
        catch (Exception ex) {
            ex.printStackTrace();
        }
        // Set before any branch, so it changes on every tap, even when a dialog is shown or
        // nothing happens at all.
        this.owner.selectedPosition = this.position;
        // The card type is compared ignoring case here; the inner Prime and Flash choices below
        // use exact, case-sensitive equals.
        if (this.owner.card.getCardType().equalsIgnoreCase("Prime") || this.owner.card.getCardType().equalsIgnoreCase("Flash")) {
            // A locked card takes precedence: its lock type alone decides, and neither the locks
            // list nor the topic's own lock is consulted.
            if (this.owner.card.isCardLocked()) {
                // A null or empty lock type on a locked card means the tap does nothing beyond
                // logging and recording the position.
                if (!TextUtils.isEmpty(this.owner.card.getLockType())) {
                    final String lockType = this.owner.card.getLockType();
                    String message = this.owner.card.getMessage();
                    // notPurchased sends Prime cards to the earning-time-up dialog for this topic
                    // and Flash cards to the yupees dialog with the card's unlock amount and
                    // message.
                    if (lockType.equalsIgnoreCase("notPurchased")) {
                        if (this.owner.card.getCardType().equals("Prime")) {
                            this.owner.showTopicEarningTimeUpDialog(this.position);
                        }
                        else {
                            if (this.owner.card.getCardType().equals("Flash")) {
                                this.owner.showYupeesRequiredDialog(this.owner.card.getYupeesUnlock(), this.owner.card.getMessage());
                            }
                        }
                    }
                    else if (lockType.equalsIgnoreCase("cardNotActive")) {
                        // cardNotActive still hands the tap to onTopicClicked despite the card
                        // lock.
                        this.owner.onTopicClicked(this.position);
                    }
                    else if (lockType.equalsIgnoreCase("expired")) {
                        this.owner.showCardMessageDialog();
                    }
                    else if (lockType.equalsIgnoreCase("timer")) {
                        // timer shows the card's message in the prime lock dialog; any other
                        // non-empty lock type does nothing.
                        this.owner.showPrimeTopicLockDialog(message);
                    }
                }
            }
            else if (this.owner.card.getLocks() != null && this.owner.card.getLocks().size() > 0) {
                String message2 = "";
                String s = "";
                String message = "";
                int i = 0;
                // Finds the first locked entry. Each pass resets s and message2 to empty, and the
                // first entry whose isCardLocked is true copies its type and message before
                // breaking. For locks [unlocked, locked "timer" with message "Wait"], i=0 is
                // skipped and i=1 breaks with s="timer" and message2="Wait", so the timer branch
                // shows "Wait". With no locked entry, both stay empty.
                while (true) {
                    message2 = message;
                    s = message;
                    if (i >= this.owner.card.getLocks().size()) {
                        break;
                    }
                    if (this.owner.card.getLocks().get(i).isCardLocked()) {
                        s = this.owner.card.getLocks().get(i).getLockType();
                        message2 = this.owner.card.getLocks().get(i).getMessage();
                        break;
                    }
                    ++i;
                }
                // An empty s means no entry was locked, or the locked one had no type, so control
                // moves to the topic's own lock.
                if (!TextUtils.isEmpty(s)) {
                    // Uses the same mapping as the card lock above but with the entry's type and
                    // message; the Flash dialog still reads the card's message, not the entry's.
                    if (s.equalsIgnoreCase("notPurchased")) {
                        if (this.owner.card.getCardType().equals("Prime")) {
                            this.owner.showTopicEarningTimeUpDialog(this.position);
                        }
                        else if (this.owner.card.getCardType().equals("Flash")) {
                            this.owner.showYupeesRequiredDialog(this.owner.card.getYupeesUnlock(), this.owner.card.getMessage());
                        }
                    }
                    else if (s.equalsIgnoreCase("cardNotActive")) {
                        this.owner.onTopicClicked(this.position);
                    }
                    else if (s.equalsIgnoreCase("expired")) {
                        this.owner.showCardMessageDialog();
                    }
                    else if (s.equalsIgnoreCase("timer")) {
                        this.owner.showPrimeTopicLockDialog(message2);
                    }
                }
                else if (this.owner.topics.get(this.position).isTopicLocked() != null) {
                    if (this.owner.topics.get(this.position).isTopicLocked()) {
                        // A locked topic must have a non-null lock type, since equalsIgnoreCase is
                        // called on it. Question locks show the topic's message in the prime lock
                        // dialog, and bronze pass locks open the unlock dialog. The silver pass
                        // lock opens the silver unlock dialog, streak opens the card time-up
                        // dialog, and any other type does nothing.
                        if (!this.owner.topics.get(this.position).getLockType().equalsIgnoreCase("questionLockForBronzeSolo") && !this.owner.topics.get(this.position).getLockType().equalsIgnoreCase("questionLockForSilverSolo")) {
                            if (!this.owner.topics.get(this.position).getLockType().equalsIgnoreCase("passLockForBronzeSoloTopic") && !this.owner.topics.get(this.position).getLockType().equalsIgnoreCase("passLockForBronzeChallengeTopic")) {
                                if (this.owner.topics.get(this.position).getLockType().equalsIgnoreCase("passLockForSilverSoloTopic")) {
                                    this.owner.showSilverUnlockDialog(this.position);
                                }
                                else if (this.owner.topics.get(this.position).getLockType().equalsIgnoreCase("streak")) {
                                    this.owner.showCardTimeUpDialog(this.position);
                                }
                            }
                            else {
                                this.owner.showUnlockTopicDialog(this.position);
                            }
                        }
                        else {
                            this.owner.showPrimeTopicLockDialog(this.owner.topics.get(this.position).getMessage());
                        }
                    }
                    else {
                        this.owner.checkLearningEnabled();
                    }
                }
                else {
                    this.owner.checkLearningEnabled();
                }
            }
            else if (this.owner.topics.get(this.position).isTopicLocked() != null) {
                if (this.owner.topics.get(this.position).isTopicLocked()) {
                    if (!this.owner.topics.get(this.position).getLockType().equalsIgnoreCase("questionLockForBronzeSolo") && !this.owner.topics.get(this.position).getLockType().equalsIgnoreCase("questionLockForSilverSolo")) {
                        if (!this.owner.topics.get(this.position).getLockType().equalsIgnoreCase("passLockForBronzeSoloTopic") && !this.owner.topics.get(this.position).getLockType().equalsIgnoreCase("passLockForBronzeChallengeTopic")) {
                            if (this.owner.topics.get(this.position).getLockType().equalsIgnoreCase("passLockForSilverSoloTopic")) {
                                this.owner.showSilverUnlockDialog(this.position);
                            }
                            else if (this.owner.topics.get(this.position).getLockType().equalsIgnoreCase("streak")) {
                                this.owner.showCardTimeUpDialog(this.position);
                            }
                        }
                        else {
                            this.owner.showUnlockTopicDialog(this.position);
                        }
                    }
                    else {
                        this.owner.showPrimeTopicLockDialog(this.owner.topics.get(this.position).getMessage());
                    }
                }
                else {
                    this.owner.checkLearningEnabled();
                }
            }
            else {
                this.owner.checkLearningEnabled();
            }
        }
        else if (this.owner.card.isCardLocked()) {
            if (!TextUtils.isEmpty(this.owner.card.getLockType())) {
                final String lockType = this.owner.card.getLockType();
                final String message = this.owner.card.getMessage();
                if (lockType.equalsIgnoreCase("timer")) {
                    this.owner.showPrimeTopicLockDialog(message);
                }
            }
        }
        else if (this.owner.card.getLocks() != null && this.owner.card.getLocks().size() > 0) {
            String message2 = "";
            String s = "";
            String message4 = "";
            int j = 0;
            while (true) {
                message2 = message4;
                s = message4;
                if (j >= this.owner.card.getLocks().size()) {
                    break;
                }
                if (this.owner.card.getLocks().get(j).isCardLocked()) {
                    s = this.owner.card.getLocks().get(j).getLockType();
                    message2 = this.owner.card.getLocks().get(j).getMessage();
                    break;
                }
                ++j;
            }
            // A locked entry of a non-timer type stops here without any action, rather than
            // falling through to the topic lock.
            if (!TextUtils.isEmpty(s)) {
                if (s.equalsIgnoreCase("timer")) {
                    this.owner.showPrimeTopicLockDialog(message2);
                }
            }
            else if (this.owner.topics.get(this.position).isTopicLocked() != null) {
                if (this.owner.topics.get(this.position).isTopicLocked()) {
                    if (!this.owner.topics.get(this.position).getLockType().equalsIgnoreCase("questionLockForBronzeSolo") && !this.owner.topics.get(this.position).getLockType().equalsIgnoreCase("questionLockForSilverSolo")) {
                        if (!this.owner.topics.get(this.position).getLockType().equalsIgnoreCase("passLockForBronzeSoloTopic") && !this.owner.topics.get(this.position).getLockType().equalsIgnoreCase("passLockForBronzeChallengeTopic")) {
                            if (this.owner.topics.get(this.position).getLockType().equalsIgnoreCase("passLockForSilverSoloTopic")) {
                                this.owner.showSilverUnlockDialog(this.position);
                            }
                            else if (this.owner.topics.get(this.position).getLockType().equalsIgnoreCase("streak")) {
                                this.owner.showCardTimeUpDialog(this.position);
                            }
                        }
                        else {
                            this.owner.showUnlockTopicDialog(this.position);
                        }
                    }
                    else {
                        this.owner.showPrimeTopicLockDialog(this.owner.topics.get(this.position).getMessage());
                    }
                }
                else {
                    this.owner.checkLearningEnabled();
                }
            }
            else {
                this.owner.checkLearningEnabled();
            }
        }
        else if (this.owner.topics.get(this.position).isTopicLocked() != null) {
            if (this.owner.topics.get(this.position).isTopicLocked()) {
                if (!this.owner.topics.get(this.position).getLockType().equalsIgnoreCase("questionLockForBronzeSolo") && !this.owner.topics.get(this.position).getLockType().equalsIgnoreCase("questionLockForSilverSolo")) {
                    if (!this.owner.topics.get(this.position).getLockType().equalsIgnoreCase("passLockForBronzeSoloTopic") && !this.owner.topics.get(this.position).getLockType().equalsIgnoreCase("passLockForBronzeChallengeTopic")) {
                        if (this.owner.topics.get(this.position).getLockType().equalsIgnoreCase("passLockForSilverSoloTopic")) {
                            this.owner.showSilverUnlockDialog(this.position);
                        }
                        else if (this.owner.topics.get(this.position).getLockType().equalsIgnoreCase("streak")) {
                            this.owner.showCardTimeUpDialog(this.position);
                        }
                    }
                    else {
                        this.owner.showUnlockTopicDialog(this.position);
                    }
                }
                else {
                    this.owner.showPrimeTopicLockDialog(this.owner.topics.get(this.position).getMessage());
                }
            }
            else {
                this.owner.checkLearningEnabled();
            }
        }
        else {
            this.owner.checkLearningEnabled();
        }
    }
}
