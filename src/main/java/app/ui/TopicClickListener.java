/*
 * Decides what a tap on a topic row does, based first on the card's type and lock state and then
 * on the topic's own lock. Cards typed Prime or Flash, in any letter case, handle card locks of
 * kind notPurchased, cardNotActive, expired and timer, while every other card type reacts only to
 * timer. A card lock comes either from the card itself or, when the card is not locked, from the
 * first locked entry in its locks list. Only when neither exists does the topic's lock type choose
 * a dialog, and an unlocked topic leads to checkLearningEnabled. A lock type that matches no
 * branch leaves the tap with no visible effect.
 */
package app.ui;

import android.text.TextUtils;
import android.view.View;

import com.gardador.yonomy.pojo.PojoQuizAEarnYupeeHomePage;

class TopicClickListener implements View.OnClickListener {
    final CardTopicsAdapter2 owner;
    final int position;

    TopicClickListener(CardTopicsAdapter2 owner, int position) {
        this.owner = owner;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        // A logging failure is printed and swallowed so the tap is still handled.
        try {
            owner.logTopicClickEvent(owner.topics.get(position).getTopicTitle(), owner
                    .cardCategory.getCardName());
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The selected index is stored before any branch runs, so it holds this position whatever
        // follows, including when nothing follows.
        owner.selectedIndex = position;

        if (owner.cardCategory.getCardType().equalsIgnoreCase("Prime") || owner.cardCategory
                .getCardType().equalsIgnoreCase("Flash")) {

            if (owner.cardCategory.isCardLocked()) {
                // A locked card with an empty lock type does nothing at all; neither the card's
                // locks list nor the topic's lock is consulted.
                if (!TextUtils.isEmpty(owner.cardCategory.getLockType())) {
                    String lockType = owner.cardCategory.getLockType();
                    String lockMessage = owner.cardCategory.getMessage();

                    if (lockType.equalsIgnoreCase("notPurchased")) {
                        // Exact, case-sensitive comparisons choose the action here. Prime opens
                        // the topic through onTopicClicked; Flash shows the time-up dialog with
                        // the card's unlock amount as a string and the card's message.
                        if (owner.cardCategory.getCardType().equals("Prime")) {
                            owner.onTopicClicked(position);
                        } else if (owner.cardCategory.getCardType().equals("Flash")) {
                            owner.showTopicTimeUpDialog(String.valueOf(owner.cardCategory
                                    .getYupeesUnlock()), owner.cardCategory.getMessage());
                        }
                    } else if (lockType.equalsIgnoreCase("cardNotActive")) {
                        // cardNotActive passes the position, while the expired and timer dialogs
                        // take none; timer shows the message of the matched lock.
                        owner.showCardTimeUpDialog(position);
                    } else if (lockType.equalsIgnoreCase("expired")) {
                        owner.showCardMessageDialog();
                    } else if (lockType.equalsIgnoreCase("timer")) {
                        owner.showEarningTimeUpDialog(lockMessage);
                    }
                }
            } else {
                // A card that is not locked itself can still be locked through its locks list; a
                // null or empty list skips straight to the topic's own lock.
                if (owner.cardCategory.getLocks() != null && owner.cardCategory.getLocks().size()
                        > 0) {
                    String lockType = "";
                    String lockMessage = "";

                    // the first active lock of the card decides what happens
                    for (int i = 0; i < owner.cardCategory.getLocks().size(); i++) {
                        if (owner.cardCategory.getLocks().get(i).isCardLocked()) {
                            lockType = owner.cardCategory.getLocks().get(i).getLockType();
                            lockMessage = owner.cardCategory.getLocks().get(i).getMessage();
                            break;
                        }
                    }

                    // Example: with locks [unlocked, locked timer, locked expired], the loop stops
                    // at the second entry, so lockType is timer and the earning time-up dialog
                    // shows that lock's message; the expired lock is never checked.
                    if (!TextUtils.isEmpty(lockType)) {
                        if (lockType.equalsIgnoreCase("notPurchased")) {
                            if (owner.cardCategory.getCardType().equals("Prime")) {
                                owner.onTopicClicked(position);
                            } else if (owner.cardCategory.getCardType().equals("Flash")) {
                                // Even when the lock came from the list, this dialog uses the
                                // card's own message and unlock amount rather than lockMessage.
                                owner.showTopicTimeUpDialog(String.valueOf(owner.cardCategory
                                        .getYupeesUnlock()), owner.cardCategory.getMessage());
                            }
                        } else if (lockType.equalsIgnoreCase("cardNotActive")) {
                            owner.showCardTimeUpDialog(position);
                        } else if (lockType.equalsIgnoreCase("expired")) {
                            owner.showCardMessageDialog();
                        } else if (lockType.equalsIgnoreCase("timer")) {
                            owner.showEarningTimeUpDialog(lockMessage);
                        }
                    } else {
                        // If no entry in the list is locked, lockType stays empty and the topic
                        // decides. A locked topic must carry a lock type, since it is compared
                        // directly.
                        if (owner.topics.get(position).isTopicLocked()) {
                            // Question locks for bronze or silver solo show the topic's message.
                            // The pass locks for bronze solo or challenge, and for silver solo,
                            // open the matching unlock dialog by position. Streak uses the
                            // position overload of the time-up dialog.
                            if (owner.topics.get(position).getLockType().equalsIgnoreCase
                                    ("questionLockForBronzeSolo") || owner
                                    .topics.get(position).getLockType().equalsIgnoreCase(
                                    "questionLockForSilverSolo")) {
                                owner.showPrimeTopicLockDialog(owner.topics.get(position).getMessage());
                            } else if (owner.topics.get(position).getLockType().equalsIgnoreCase
                                    ("passLockForBronzeSoloTopic") || owner
                                    .topics.get(position).getLockType().equalsIgnoreCase(
                                    "passLockForBronzeChallengeTopic")) {
                                owner.showBronzeUnlockDialog(position);
                            } else if (owner.topics.get(position).getLockType().equalsIgnoreCase
                                    ("passLockForSilverSoloTopic")) {
                                owner.showSilverUnlockDialog(position);
                            } else if (owner.topics.get(position).getLockType().equalsIgnoreCase
                                    ("streak")) {
                                owner.showTopicTimeUpDialog(position);
                            }
                        } else {
                            // In this branch, only an unlocked topic on an unlocked card reaches
                            // checkLearningEnabled.
                            owner.checkLearningEnabled();
                        }
                    }
                } else {
                    // The same topic-lock dispatch as above, for a card with no locks list.
                    if (owner.topics.get(position).isTopicLocked()) {
                        if (owner.topics.get(position).getLockType().equalsIgnoreCase(
                                "questionLockForBronzeSolo") || owner.topics.get(position)
                                .getLockType().equalsIgnoreCase("questionLockForSilverSolo")) {
                            owner.showPrimeTopicLockDialog(owner.topics.get(position).getMessage());
                        } else if (owner.topics.get(position).getLockType().equalsIgnoreCase
                                ("passLockForBronzeSoloTopic") || owner.topics
                                .get(position).getLockType().equalsIgnoreCase(
                                "passLockForBronzeChallengeTopic")) {
                            owner.showBronzeUnlockDialog(position);
                        } else if (owner.topics.get(position).getLockType().equalsIgnoreCase
                                ("passLockForSilverSoloTopic")) {
                            owner.showSilverUnlockDialog(position);
                        } else if (owner.topics.get(position).getLockType().equalsIgnoreCase
                                ("streak")) {
                            owner.showTopicTimeUpDialog(position);
                        }
                    } else {
                        owner.checkLearningEnabled();
                    }
                }
            }
        } else {
            // For card types other than Prime and Flash, the card-level lock handling below reacts
            // only to timer, so notPurchased, cardNotActive or expired on such a card does
            // nothing.
            if (owner.cardCategory.isCardLocked()) {
                if (!TextUtils.isEmpty(owner.cardCategory.getLockType())) {
                    String lockType = owner.cardCategory.getLockType();
                    String lockMessage = owner.cardCategory.getMessage();

                    if (lockType.equalsIgnoreCase("timer")) {
                        owner.showEarningTimeUpDialog(lockMessage);
                    }
                }
            } else {
                if (owner.cardCategory.getLocks() != null && owner.cardCategory.getLocks().size()
                        > 0) {
                    String lockType = "";
                    String lockMessage = "";

                    // The same first-match scan as in the Prime and Flash branch; a matched lock
                    // other than timer ends the tap with no action.
                    for (int i = 0; i < owner.cardCategory.getLocks().size(); i++) {
                        if (owner.cardCategory.getLocks().get(i).isCardLocked()) {
                            lockType = owner.cardCategory.getLocks().get(i).getLockType();
                            lockMessage = owner.cardCategory.getLocks().get(i).getMessage();
                            break;
                        }
                    }

                    if (!TextUtils.isEmpty(lockType)) {
                        if (lockType.equalsIgnoreCase("timer")) {
                            owner.showEarningTimeUpDialog(lockMessage);
                        }
                    } else {
                        // With no active card lock, the topic's own lock is handled exactly as for
                        // Prime and Flash cards.
                        if (owner.topics.get(position).isTopicLocked()) {
                            if (owner.topics.get(position).getLockType().equalsIgnoreCase(
                                    "questionLockForBronzeSolo") || owner.topics.get
                                    (position).getLockType().equalsIgnoreCase(
                                    "questionLockForSilverSolo")) {
                                owner.showPrimeTopicLockDialog(owner.topics.get(position).getMessage());
                            } else if (owner.topics.get(position).getLockType().equalsIgnoreCase
                                    ("passLockForBronzeSoloTopic") || owner.topics
                                    .get(position).getLockType().equalsIgnoreCase(
                                    "passLockForBronzeChallengeTopic")) {
                                owner.showBronzeUnlockDialog(position);
                            } else if (owner.topics.get(position).getLockType().equalsIgnoreCase
                                    ("passLockForSilverSoloTopic")) {
                                owner.showSilverUnlockDialog(position);
                            } else if (owner.topics.get(position).getLockType().equalsIgnoreCase
                                    ("streak")) {
                                owner.showTopicTimeUpDialog(position);
                            }
                        } else {
                            owner.checkLearningEnabled();
                        }
                    }
                } else {
                    if (owner.topics.get(position).isTopicLocked()) {
                        if (owner.topics.get(position).getLockType().equalsIgnoreCase(
                                "questionLockForBronzeSolo") || owner.topics.get(position)
                                .getLockType().equalsIgnoreCase("questionLockForSilverSolo")) {
                            owner.showPrimeTopicLockDialog(owner.topics.get(position).getMessage());
                        } else if (owner.topics.get(position).getLockType().equalsIgnoreCase
                                ("passLockForBronzeSoloTopic") || owner.topics
                                .get(position).getLockType().equalsIgnoreCase(
                                "passLockForBronzeChallengeTopic")) {
                            owner.showBronzeUnlockDialog(position);
                        } else if (owner.topics.get(position).getLockType().equalsIgnoreCase
                                ("passLockForSilverSoloTopic")) {
                            owner.showSilverUnlockDialog(position);
                        } else if (owner.topics.get(position).getLockType().equalsIgnoreCase
                                ("streak"))
                            owner.showTopicTimeUpDialog(position);
                    } else {
                        // For every card type, an unlocked topic on an unlocked card goes on to
                        // checkLearningEnabled.
                        owner.checkLearningEnabled();
                    }
                }
            }
        }
    }
}
