/*
 * Decides what a tap on a topic row does from the card type, the card's locks and the topic's own
 * lock. It first logs the tap and stores the tapped index on the adapter, then opens one dialog or
 * action on the adapter, or nothing. Prime and Flash cards react to four lock types: notPurchased,
 * cardNotActive, expired and timer. Other card types react only to timer. Checks run in order: the
 * card's own locked flag, then the first locked entry in its locks list, then the topic's lock.
 * When none of these stops the tap, checkLearningEnabled runs.
 */
package app.ui;

import android.text.TextUtils;
import android.view.View;


class TopicClickListener3 implements View.OnClickListener {
    final TopicListAdapter owner;
    final int position;

    TopicClickListener3(TopicListAdapter owner, int position) {
        this.owner = owner;
        this.position = position;
    }

    public void onClick(View v) {
        // Any exception from logging is printed and swallowed, so the tap is still handled.
        try {
            owner.logTopicClickEvent(owner.topics.get(position).getTopicTitle(), owner.card.getCardName());
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Set before any branch, so the index is stored even when no dialog opens.
        owner.currentTopicIndex = position;
        // The type is matched ignoring case here, while the notPurchased branches below compare it
        // with exact case.
        if (owner.card.getCardType().equalsIgnoreCase("Prime") || owner.card.getCardType().equalsIgnoreCase("Flash")) {
            // The card-level flag takes priority; when set, neither the locks list nor the topic
            // lock is looked at, and an empty lock type does nothing.
            if (owner.card.isCardLocked()) {
                if (!TextUtils.isEmpty(owner.card.getLockType())) {
                    String cardLockType = owner.card.getLockType();
                    String cardMessage = owner.card.getMessage();
                    // A Prime card goes on to handleTopicClick, while a Flash card shows the
                    // yupees unlock dialog with its unlock amount and the card message.
                    if (cardLockType.equalsIgnoreCase("notPurchased")) {
                        if (owner.card.getCardType().equals("Prime")) {
                            owner.handleTopicClick(position);
                        } else if (owner.card.getCardType().equals("Flash")) {
                            owner.showHashtagYupeesDialog(owner.card.getYupeesUnlock(), owner.card.getMessage());
                        }
                    } else if (cardLockType.equalsIgnoreCase("cardNotActive")) {
                        owner.showCardTimeUpDialog(position);
                    } else if (cardLockType.equalsIgnoreCase("expired")) {
                        owner.showTopicBlockedDialog();
                    } else if (cardLockType.equalsIgnoreCase("timer")) {
                        // Any lock type other than these four is ignored and the tap does nothing.
                        owner.showPrimeTopicLockDialog(cardMessage);
                    }
                }
            } else {
                // Without a locks list the topic's lock alone decides.
                if (owner.card.getLocks() == null || owner.card.getLocks().size() <= 0) {
                    // The topic flag is a Boolean object; null counts as unlocked and leads to
                    // checkLearningEnabled.
                    if (owner.topics.get(position).isTopicLocked() != null) {
                        if (owner.topics.get(position).isTopicLocked()) {
                            // The two question-lock types show the topic message in the lock
                            // dialog. The pass-lock types open the bronze or silver unlock dialog
                            // and streak opens the earning dialog. Any other locked type does
                            // nothing.
                            if (!owner.topics.get(position).getLockType().equalsIgnoreCase("questionLockForBronzeSolo") && !owner.topics.get(position).getLockType().equalsIgnoreCase("questionLockForSilverSolo")) {
                                if (owner.topics.get(position).getLockType().equalsIgnoreCase("passLockForBronzeSoloTopic") || owner.topics.get(position).getLockType().equalsIgnoreCase("passLockForBronzeChallengeTopic")) {
                                    owner.showBronzeUnlockDialog(position);
                                } else if (owner.topics.get(position).getLockType().equalsIgnoreCase("passLockForSilverSoloTopic")) {
                                    owner.showSilverUnlockDialog(position);
                                } else if (owner.topics.get(position).getLockType().equalsIgnoreCase("streak")) {
                                    owner.showEarningUnlockDialog(position);
                                }
                            } else {
                                owner.showPrimeTopicLockDialog(owner.topics.get(position).getMessage());
                            }
                        } else
                            owner.checkLearningEnabled();
                    } else {
                        owner.checkLearningEnabled();
                    }
                } else {
                    String lockType = "";
                    String message = "";
                    int lockIndex = 0;
                    // Finds the first lock entry whose flag is set. For locks [unlocked, locked
                    // timer, locked expired] it stops at index 1 and takes timer with that entry's
                    // message. If no entry is locked, lockType stays empty.
                    while (true) {
                        if (lockIndex >= owner.card.getLocks().size()) {
                            break;
                        } else {
                            if (owner.card.getLocks().get(lockIndex).isCardLocked()) {
                                lockType = owner.card.getLocks().get(lockIndex).getLockType();
                                message = owner.card.getLocks().get(lockIndex).getMessage();
                                break;
                            } else {
                                lockIndex++;
                            }
                        }
                    }
                    // A found lock with a non-empty type is handled like the card-level lock; an
                    // empty type, whether none was found or the locked entry had none, falls
                    // through to the topic lock.
                    if (!TextUtils.isEmpty(lockType)) {
                        String activeLockType = lockType;
                        String activeMessage = message;
                        if (activeLockType.equalsIgnoreCase("notPurchased")) {
                            if (owner.card.getCardType().equals("Prime")) {
                                owner.handleTopicClick(position);
                            } else if (owner.card.getCardType().equals("Flash")) {
                                owner.showHashtagYupeesDialog(owner.card.getYupeesUnlock(), owner.card.getMessage());
                            }
                        } else if (activeLockType.equalsIgnoreCase("cardNotActive")) {
                            owner.showCardTimeUpDialog(position);
                        } else if (activeLockType.equalsIgnoreCase("expired")) {
                            owner.showTopicBlockedDialog();
                        } else if (activeLockType.equalsIgnoreCase("timer")) {
                            owner.showPrimeTopicLockDialog(activeMessage);
                        }
                    } else if (owner.topics.get(position).isTopicLocked() != null) {
                        if (owner.topics.get(position).isTopicLocked()) {
                            if (!owner.topics.get(position).getLockType().equalsIgnoreCase("questionLockForBronzeSolo") && !owner.topics.get(position).getLockType().equalsIgnoreCase("questionLockForSilverSolo")) {
                                if (owner.topics.get(position).getLockType().equalsIgnoreCase("passLockForBronzeSoloTopic") || owner.topics.get(position).getLockType().equalsIgnoreCase("passLockForBronzeChallengeTopic")) {
                                    owner.showBronzeUnlockDialog(position);
                                } else if (owner.topics.get(position).getLockType().equalsIgnoreCase("passLockForSilverSoloTopic")) {
                                    owner.showSilverUnlockDialog(position);
                                } else if (owner.topics.get(position).getLockType().equalsIgnoreCase("streak")) {
                                    owner.showEarningUnlockDialog(position);
                                }
                            } else {
                                owner.showPrimeTopicLockDialog(owner.topics.get(position).getMessage());
                            }
                        } else {
                            owner.checkLearningEnabled();
                        }
                    } else {
                        owner.checkLearningEnabled();
                    }
                }
            }
        } else if (owner.card.isCardLocked()) {
            // Cards other than Prime and Flash only react to a timer lock
            if (!TextUtils.isEmpty(owner.card.getLockType())) {
                String cardLockType = owner.card.getLockType();
                String cardMessage = owner.card.getMessage();
                if (cardLockType.equalsIgnoreCase("timer")) {
                    owner.showPrimeTopicLockDialog(cardMessage);
                }
            }
        } else {
            // Topic-lock rules here match the Prime and Flash branch exactly.
            if (owner.card.getLocks() == null || owner.card.getLocks().size() <= 0) {
                if (owner.topics.get(position).isTopicLocked() != null) {
                    if (owner.topics.get(position).isTopicLocked()) {
                        if (!owner.topics.get(position).getLockType().equalsIgnoreCase("questionLockForBronzeSolo") && !owner.topics.get(position).getLockType().equalsIgnoreCase("questionLockForSilverSolo")) {
                            if (owner.topics.get(position).getLockType().equalsIgnoreCase("passLockForBronzeSoloTopic") || owner.topics.get(position).getLockType().equalsIgnoreCase("passLockForBronzeChallengeTopic")) {
                                owner.showBronzeUnlockDialog(position);
                            } else if (owner.topics.get(position).getLockType().equalsIgnoreCase("passLockForSilverSoloTopic")) {
                                owner.showSilverUnlockDialog(position);
                            } else if (owner.topics.get(position).getLockType().equalsIgnoreCase("streak")) {
                                owner.showEarningUnlockDialog(position);
                            }
                        } else {
                            owner.showPrimeTopicLockDialog(owner.topics.get(position).getMessage());
                        }
                    } else {
                        owner.checkLearningEnabled();
                    }
                } else {
                    owner.checkLearningEnabled();
                }
            } else {
                String lockType = "";
                String message = "";
                // Same first-locked-entry search as above, tracked through a separate index
                // variable.
                int nextIndex = 0;
                while (true) {
                    int currentIndex = nextIndex;
                    if (currentIndex >= owner.card.getLocks().size()) {
                        break;
                    } else {
                        if (owner.card.getLocks().get(currentIndex).isCardLocked()) {
                            lockType = owner.card.getLocks().get(currentIndex).getLockType();
                            message = owner.card.getLocks().get(currentIndex).getMessage();
                            break;
                        } else {
                            nextIndex = currentIndex + 1;
                        }
                    }
                }
                // Any non-empty lock type other than timer does nothing here, and the topic lock
                // is then not consulted at all.
                if (!TextUtils.isEmpty(lockType)) {
                    String activeMessage = message;
                    if (lockType.equalsIgnoreCase("timer")) {
                        owner.showPrimeTopicLockDialog(activeMessage);
                    }
                } else if (owner.topics.get(position).isTopicLocked() != null) {
                    if (owner.topics.get(position).isTopicLocked()) {
                        if (!owner.topics.get(position).getLockType().equalsIgnoreCase("questionLockForBronzeSolo") && !owner.topics.get(position).getLockType().equalsIgnoreCase("questionLockForSilverSolo")) {
                            if (owner.topics.get(position).getLockType().equalsIgnoreCase("passLockForBronzeSoloTopic") || owner.topics.get(position).getLockType().equalsIgnoreCase("passLockForBronzeChallengeTopic")) {
                                owner.showBronzeUnlockDialog(position);
                            } else if (owner.topics.get(position).getLockType().equalsIgnoreCase("passLockForSilverSoloTopic")) {
                                owner.showSilverUnlockDialog(position);
                            } else if (owner.topics.get(position).getLockType().equalsIgnoreCase("streak")) {
                                owner.showEarningUnlockDialog(position);
                            }
                        } else {
                            owner.showPrimeTopicLockDialog(owner.topics.get(position).getMessage());
                        }
                    } else {
                        owner.checkLearningEnabled();
                    }
                } else {
                    owner.checkLearningEnabled();
                }
            }
        }
    }
}
