/*
 * Decides what happens when a topic row of LearnTopicAdapter is tapped, based on the lock data of
 * the adapter's card and of the tapped topic. Each tap is logged and sets selectedIndex. The
 * card's own lock comes first, then the first locked entry in the card's lock list, then the
 * topic's own lock. Only when none of them applies does it call checkLearningEnabled. Prime and
 * Flash cards respond to four card lock types, other cards only to timer locks, and a lock type
 * with no matching branch leaves the tap with no visible result.
 */
package app.ui;

import android.text.TextUtils;
import android.view.View;

class TopicCardClickListener implements View.OnClickListener {
    /**
     * Supplies the card, the topic list and every dialog or handler that a branch can trigger.
     */
    final LearnTopicAdapter adapter;
    /**
     * Index into adapter.topics, fixed at construction and used both for selectedIndex and for the
     * topic-level lock checks.
     */
    final int position;

    TopicCardClickListener(LearnTopicAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {


            // A failure while logging is caught so that the lock handling below still runs.
            try {
                adapter.logTopicClick(adapter.topics.get(position).getTopicTitle(), adapter.card.getCardName());
            }catch(Exception e){
                e.printStackTrace();
            }
            // selectedIndex is set before any lock check, so it changes even when the tap ends up
            // showing nothing.
            adapter.selectedIndex = position;
            // The outer test ignores case, so "prime" and "FLASH" also enter this branch.
            if (adapter.card.getCardType().equalsIgnoreCase("Prime") || adapter.card.getCardType().equalsIgnoreCase("Flash")) { //prime or flash

                // A locked card decides the outcome alone; the lock list and the topic lock are
                // not consulted in that case.
                if (adapter.card.isCardLocked()) {
                    // A locked card with an empty lock type shows nothing.
                    if (!TextUtils.isEmpty(adapter.card.getLockType())) {
                        String type = adapter.card.getLockType();
                        String msg = adapter.card.getMessage();

                        // notPurchased sends Prime cards to the earning dialog with the position,
                        // and Flash cards to the yupee dialog with the unlock amount turned into
                        // text, for example 50 becomes "50", together with the card message.
                        if (type.equalsIgnoreCase("notPurchased")) {
                            //show buy now
                            if (adapter.card.getCardType().equals("Prime")) {
                                //show buy
                                adapter.showEarningTimeUpDialog(position);
                            } else if (adapter.card.getCardType().equals("Flash")) {
                                //show purchase flash
                                adapter.showYupeeRequiredDialog(String.valueOf(adapter.card.getYupeesUnlock()), adapter.card.getMessage());
                            }
                        } else if (type.equalsIgnoreCase("cardNotActive")) {
                            //show card not active msg
                            adapter.showCardTimeUpDialog(position);
                        } else if (type.equalsIgnoreCase("expired")) {
                            //show expired msg
                            adapter.showCardLockedDialog();
                        } else if (type.equalsIgnoreCase("timer")) {
                            //show timer dialog
                            adapter.showPrimeTopicLockDialog(msg);
                        }
                    }
                } else {

                    // The lock list is only checked when the card itself is not locked; a null or
                    // empty list goes straight to the topic checks below.
                    if (adapter.card.getLocks() != null && adapter.card.getLocks().size() > 0) {
                        //locks exists
                        String type = "";
                        String msg = "";
                        // The first locked entry wins and the loop stops. For example, with
                        // entries [unlocked, timer, expired] the timer type and its message are
                        // used.
                        for (int i = 0; i < adapter.card.getLocks().size(); i++) {
                            if (adapter.card.getLocks().get(i).isCardLocked()) {
                                type = adapter.card.getLocks().get(i).getLockType();
                                msg = adapter.card.getLocks().get(i).getMessage();
                                break;
                            }

                        }
                        // If no entry is locked, type stays empty and the decision passes to the
                        // topic's own lock state.
                        if (!TextUtils.isEmpty(type)) {
                            if (type.equalsIgnoreCase("notPurchased")) {
                                //show buy now
                                if (adapter.card.getCardType().equals("Prime")) {
                                    //show buy prime dialog
                                    adapter.showEarningTimeUpDialog(position);
                                } else if (adapter.card.getCardType().equals("Flash")) {
                                    //show buy flash dialog
                                    adapter.showYupeeRequiredDialog(String.valueOf(adapter.card.getYupeesUnlock()), adapter.card.getMessage());
                                }
                            } else if (type.equalsIgnoreCase("cardNotActive")) {
                                //show card not active msg
                                adapter.showCardTimeUpDialog(position);
                            } else if (type.equalsIgnoreCase("expired")) {
                                //show expired msg
                                adapter.showCardLockedDialog();
                            } else if (type.equalsIgnoreCase("timer")) {
                                //show timer dialog
                                adapter.showPrimeTopicLockDialog(msg);
                            }
                        } else {
                            //check topic is locked
                            if (adapter.topics.get(position).isTopicLocked() != null) {
                                // isTopicLocked returns a Boolean object; null is handled by the
                                // outer test as "no lock state" and leads to checkLearningEnabled
                                // like an unlocked topic.
                                if (adapter.topics.get(position).isTopicLocked()) {

                                    // The two question locks show the timer-style dialog with the
                                    // topic's message, the bronze pass locks open the bronze
                                    // unlock, the silver pass lock opens the silver unlock, and a
                                    // streak lock goes to handleTopicClick.
                                    if (adapter.topics.get(position).getLockType().equalsIgnoreCase("questionLockForBronzeSolo") ||
                                            adapter.topics.get(position).getLockType().equalsIgnoreCase("questionLockForSilverSolo")) {
                                        adapter.showPrimeTopicLockDialog(adapter.topics.get(position).getMessage());
                                    } else if (adapter.topics.get(position).getLockType().equalsIgnoreCase("passLockForBronzeSoloTopic")
                                            || adapter.topics.get(position).getLockType().equalsIgnoreCase("passLockForBronzeChallengeTopic")) {
                                        adapter.showUnlockBronzeDialog(position);
                                    } else if (adapter.topics.get(position).getLockType().equalsIgnoreCase("passLockForSilverSoloTopic")) {
                                        adapter.showUnlockSilverDialog(position);
                                    } else if (adapter.topics.get(position).getLockType().equalsIgnoreCase("streak")) {
                                        // A streak lock is handed to handleTopicClick with the
                                        // position instead of a dialog being opened here.
                                        adapter.handleTopicClick(position);
                                    }
                                } else {
                                    //topic unlocked
                                    adapter.checkLearningEnabled();
                                }
                            } else {
                                //no lock state on topic
                                adapter.checkLearningEnabled();
                            }
                        }
                    } else {
                        //no locks available
                        if (adapter.topics.get(position).isTopicLocked() != null) {
                            // Same topic-level handling as in the lock-list branch, reached when
                            // the card has no lock list.
                            if (adapter.topics.get(position).isTopicLocked()) {

                                if (adapter.topics.get(position).getLockType().equalsIgnoreCase("questionLockForBronzeSolo") ||
                                        adapter.topics.get(position).getLockType().equalsIgnoreCase("questionLockForSilverSolo")) {
                                    adapter.showPrimeTopicLockDialog(adapter.topics.get(position).getMessage());
                                } else if (adapter.topics.get(position).getLockType().equalsIgnoreCase("passLockForBronzeSoloTopic")
                                        || adapter.topics.get(position).getLockType().equalsIgnoreCase("passLockForBronzeChallengeTopic")) {
                                    adapter.showUnlockBronzeDialog(position);
                                } else if (adapter.topics.get(position).getLockType().equalsIgnoreCase("passLockForSilverSoloTopic")) {
                                    adapter.showUnlockSilverDialog(position);
                                } else if (adapter.topics.get(position).getLockType().equalsIgnoreCase("streak")) {
                                    adapter.handleTopicClick(position);
                                }
                            } else {
                                //topic unlocked
                                adapter.checkLearningEnabled();
                            }
                        } else {
                            //no lock state on topic
                            adapter.checkLearningEnabled();
                        }
                    }

                }
            } else {
                //cards other than prime and flash
                if (adapter.card.isCardLocked()) {
                    // For cards that are not Prime or Flash, a locked card only reacts to a timer
                    // lock; any other type, or an empty one, shows nothing.
                    if (!TextUtils.isEmpty(adapter.card.getLockType())) {
                        String type = adapter.card.getLockType();
                        String msg = adapter.card.getMessage();

                        if (type.equalsIgnoreCase("timer")) {
                            //show timer dialog
                            adapter.showPrimeTopicLockDialog(msg);
                        }
                    }
                } else {
                // As in the Prime/Flash branch, the lock list is only checked when the card is not
                // locked, and its first locked entry decides.
                if (adapter.card.getLocks() != null && adapter.card.getLocks().size() > 0) {
                    //locks exists
                    String type = "";
                    String msg = "";
                    // The loop stops at the first locked entry, so later locked entries never
                    // influence the result.
                    for (int i = 0; i < adapter.card.getLocks().size(); i++) {
                        if (adapter.card.getLocks().get(i).isCardLocked()) {
                            type = adapter.card.getLocks().get(i).getLockType();
                            msg = adapter.card.getLocks().get(i).getMessage();
                            break;
                        }

                    }
                    if (!TextUtils.isEmpty(type)) {
                        // Only a timer entry shows a dialog here; a locked entry of any other type
                        // blocks the topic checks without showing anything.
                        if (type.equalsIgnoreCase("timer")) {
                            //show timer dialog
                            adapter.showPrimeTopicLockDialog(msg);
                        }
                    } else {
                        //check topic is locked
                        if (adapter.topics.get(position).isTopicLocked() != null) {
                            // Topic-level locks use the same mapping as for Prime and Flash cards,
                            // so a change to one mapping usually has to be repeated in every
                            // branch of this method.
                            if (adapter.topics.get(position).isTopicLocked()) {

                                if (adapter.topics.get(position).getLockType().equalsIgnoreCase("questionLockForBronzeSolo") ||
                                        adapter.topics.get(position).getLockType().equalsIgnoreCase("questionLockForSilverSolo")) {
                                    adapter.showPrimeTopicLockDialog(adapter.topics.get(position).getMessage());
                                } else if (adapter.topics.get(position).getLockType().equalsIgnoreCase("passLockForBronzeSoloTopic")
                                        || adapter.topics.get(position).getLockType().equalsIgnoreCase("passLockForBronzeChallengeTopic")) {
                                    adapter.showUnlockBronzeDialog(position);
                                } else if (adapter.topics.get(position).getLockType().equalsIgnoreCase("passLockForSilverSoloTopic")) {
                                    adapter.showUnlockSilverDialog(position);
                                } else if (adapter.topics.get(position).getLockType().equalsIgnoreCase("streak")) {
                                    adapter.handleTopicClick(position);
                                }
                            } else {
                                //topic unlocked
                                adapter.checkLearningEnabled();
                            }
                        } else {
                            //no lock state on topic
                            adapter.checkLearningEnabled();
                        }
                    }
                } else {
                    //no locks available
                    if (adapter.topics.get(position).isTopicLocked() != null) {
                        // Reached when the card has no locks at all; a null lock state, or false,
                        // leads to checkLearningEnabled.
                        if (adapter.topics.get(position).isTopicLocked()) {

                            if (adapter.topics.get(position).getLockType().equalsIgnoreCase("questionLockForBronzeSolo") ||
                                    adapter.topics.get(position).getLockType().equalsIgnoreCase("questionLockForSilverSolo")) {
                                adapter.showPrimeTopicLockDialog(adapter.topics.get(position).getMessage());
                            } else if (adapter.topics.get(position).getLockType().equalsIgnoreCase("passLockForBronzeSoloTopic")
                                    || adapter.topics.get(position).getLockType().equalsIgnoreCase("passLockForBronzeChallengeTopic")) {
                                adapter.showUnlockBronzeDialog(position);
                            } else if (adapter.topics.get(position).getLockType().equalsIgnoreCase("passLockForSilverSoloTopic")) {
                                adapter.showUnlockSilverDialog(position);
                            } else if (adapter.topics.get(position).getLockType().equalsIgnoreCase("streak")) {
                                adapter.handleTopicClick(position);
                            }
                        } else {
                            //topic unlocked
                            adapter.checkLearningEnabled();
                        }
                    } else {
                        //no lock state on topic
                        adapter.checkLearningEnabled();
                    }
                }
                }

            }

    }
}
