/*
 * Decides what a click on one topic of a card does, using the presenter's card details and topic
 * list. Prime and Flash cards, compared case-insensitively, can react to several card-level lock
 * types: a purchase flow, an expiry message, an inactive-card dialog or a timer. Other cards react
 * only to a timer lock. The card's own lock is checked first. When the card itself is unlocked,
 * the first locked entry in its lock list is used instead. With no usable card-level lock type,
 * the topic's own lock chooses an unlock dialog, or learning is checked when the topic is open.
 */
package app.ui;

import android.text.TextUtils;
import android.view.View;

import com.gardador.yonomy.pojo.PojoNewGetCardDetails;

class CardClickHandler implements View.OnClickListener {

    /**
     * Every branch reads cardDetails and topics from this adapter and ends in one of its dialog or
     * flow methods.
     */
    final CardTopicsAdapter presenter;
    /**
     * Index into presenter.topics that is fixed when the handler is built; it is used for the
     * topic lock lookups and passed on to the unlock dialogs.
     */
    final int topicIndex;

    CardClickHandler(CardTopicsAdapter presenter, int topicIndex) {
        this.presenter = presenter;
        this.topicIndex = topicIndex;
    }

    @Override
    public void onClick(View v) {
        // Stored before any branch runs, so the presenter holds the index of the last clicked
        // topic even when no dialog ends up opening.
        presenter.topicIndex = topicIndex;

        if((!presenter.cardDetails.getCardType().equalsIgnoreCase("Prime")) && (!presenter.cardDetails.getCardType().equalsIgnoreCase("Flash"))){
                // A locked card with an empty lock type, or with any type other than "timer",
                // makes the click do nothing on this path.
                if(presenter.cardDetails.isCardLocked()){
                         String type="",message = "";
                         if(!TextUtils.isEmpty(presenter.cardDetails.getLockType())){
                            type = presenter.cardDetails.getLockType();
                            message = presenter.cardDetails.getMessage();
                            if(type.equalsIgnoreCase("timer")){
                                 presenter.showEarningTimeUpDialog(message);;
                            }
                         }
                }else{
                    String type="",message = "";
                    // A null or empty lock list skips straight to the topic-level check in the
                    // else branch below.
                    if((presenter.cardDetails.getLocks()!=null)&&(presenter.cardDetails.getLocks().size()>0)){
                        // Only the first locked entry counts. For locks [unlocked, timer-locked,
                        // expired-locked], the loop stops at index 1 and type becomes the timer
                        // lock's type, so the later entry is never read.
                        for(int i=0;i<presenter.cardDetails.getLocks().size();i++){
                            if(presenter.cardDetails.getLocks().get(i).isCardLocked()){
                                type = presenter.cardDetails.getLocks().get(i).getLockType();
                                message = presenter.cardDetails.getLocks().get(i).getMessage();
                                break;
                            }
                        }

                        // type is still "" when no entry is locked, and also when the locked
                        // entry's type is empty. Either case falls through to the topic lock.
                        if(!TextUtils.isEmpty(type)){
                            // A non-empty lock type other than "timer" stops here without falling
                            // back to the topic check.
                            if(type.equalsIgnoreCase("timer")){
                                presenter.showEarningTimeUpDialog(message);;
                            }
                        }else{
                                // isTopicLocked returns a boxed Boolean. Null is handled the same
                                // way as false and leads to checkLearningEnabled.
                                if(presenter.topics.get(topicIndex).isTopicLocked()!=null){
                                    if(presenter.topics.get(topicIndex).isTopicLocked()){
                                        // Topic lock types compare case-insensitively: the two
                                        // question locks show the topic's message, the bronze and
                                        // silver pass locks open unlock dialogs for this index,
                                        // and "streak" opens the time-up dialog.
                                        if (presenter.topics.get(topicIndex).getLockType().equalsIgnoreCase("questionLockForBronzeSolo")
                                                || presenter.topics.get(topicIndex).getLockType().equalsIgnoreCase("questionLockForSilverSolo")) {
                                            presenter.showPrimeTopicLockDialog(presenter.topics.get(topicIndex).getMessage());
                                        } else if (presenter.topics.get(topicIndex).getLockType().equalsIgnoreCase("passLockForBronzeSoloTopic")
                                                || presenter.topics.get(topicIndex).getLockType().equalsIgnoreCase("passLockForBronzeChallengeTopic")) {

                                            presenter.showBronzeUnlockDialog(topicIndex);

                                        } else if (presenter.topics.get(topicIndex).getLockType().equalsIgnoreCase("passLockForSilverSoloTopic")) {
                                            presenter.showSilverUnlockDialog(topicIndex);
                                        } else if (presenter.topics.get(topicIndex).getLockType().equalsIgnoreCase("streak")) {
                                            // A locked topic whose type matches none of these
                                            // strings gets no action.
                                            presenter.showTopicTimeUpDialog(topicIndex);
                                        }
                                    }else{
                                        presenter.checkLearningEnabled();
                                    }
                                }else{
                                    presenter.checkLearningEnabled();
                                }
                        }
                    }else {
                        // This is the same topic dispatch as above, reached when the card has no
                        // lock list.
                        if(presenter.topics.get(topicIndex).isTopicLocked()!=null){
                            if(presenter.topics.get(topicIndex).isTopicLocked()){
                                if (presenter.topics.get(topicIndex).getLockType().equalsIgnoreCase("questionLockForBronzeSolo")
                                        || presenter.topics.get(topicIndex).getLockType().equalsIgnoreCase("questionLockForSilverSolo")) {
                                    presenter.showPrimeTopicLockDialog(presenter.topics.get(topicIndex).getMessage());
                                } else if (presenter.topics.get(topicIndex).getLockType().equalsIgnoreCase("passLockForBronzeSoloTopic")
                                        || presenter.topics.get(topicIndex).getLockType().equalsIgnoreCase("passLockForBronzeChallengeTopic")) {

                                    presenter.showBronzeUnlockDialog(topicIndex);

                                } else if (presenter.topics.get(topicIndex).getLockType().equalsIgnoreCase("passLockForSilverSoloTopic")) {
                                    presenter.showSilverUnlockDialog(topicIndex);
                                } else if (presenter.topics.get(topicIndex).getLockType().equalsIgnoreCase("streak")) {
                                    presenter.showTopicTimeUpDialog(topicIndex);
                                }
                            }else{
                                presenter.checkLearningEnabled();
                            }
                        }else{
                            presenter.checkLearningEnabled();
                        }
                    }
                }

        }else{

            // The card's own lock takes precedence here too. The lock list is read only when
            // isCardLocked is false.
            if(presenter.cardDetails.isCardLocked()){
                String type="",message = "";
                if(!TextUtils.isEmpty(presenter.cardDetails.getLockType())){
                    type = presenter.cardDetails.getLockType();
                    message = presenter.cardDetails.getMessage();
                    // The lock types below compare case-insensitively, but the card type uses
                    // case-sensitive equals. A card type of "prime" passes the outer test but
                    // matches neither branch, so nothing happens.
                    if(type.equalsIgnoreCase("notPurchased")){
                        if(presenter.cardDetails.getCardType().equals("Prime")){
                            presenter.handleTopicClick(topicIndex);
                        }else if(presenter.cardDetails.getCardType().equals("Flash")){
                            // The dialog gets the card's unlock cost and the card's own message.
                            presenter.showYupeeRequiredDialog(presenter.cardDetails.getYupeesUnlock(),presenter.cardDetails.getMessage());
                        }
                    }else if(type.equalsIgnoreCase("cardNotActive")){
                        presenter.showCardTimeUpDialog(topicIndex);
                    }else if(type.equalsIgnoreCase("expired")){
                        presenter.showCardMessageDialog();
                    }else if(type.equalsIgnoreCase("timer")){
                        presenter.showEarningTimeUpDialog(message);;
                    }
                }
            }else {
                String type="",message = "";
                // This is the same first-locked-entry scan as the other branch, but here every
                // card-level lock type in the chain below is handled.
                if((presenter.cardDetails.getLocks()!=null)&&(presenter.cardDetails.getLocks().size()>0)){
                    for(int i=0;i<presenter.cardDetails.getLocks().size();i++){
                        if(presenter.cardDetails.getLocks().get(i).isCardLocked()){
                            type = presenter.cardDetails.getLocks().get(i).getLockType();
                            message = presenter.cardDetails.getLocks().get(i).getMessage();
                            break;
                        }
                    }

                    if(!TextUtils.isEmpty(type)){
                        if(type.equalsIgnoreCase("notPurchased")){
                            if(presenter.cardDetails.getCardType().equals("Prime")){
                                presenter.handleTopicClick(topicIndex);
                            }else if(presenter.cardDetails.getCardType().equals("Flash")){
                                // The lock entry's message read by the loop is used only for
                                // "timer"; the Flash dialog still takes cardDetails.getMessage().
                                presenter.showYupeeRequiredDialog(presenter.cardDetails.getYupeesUnlock(),presenter.cardDetails.getMessage());
                            }
                        }else if(type.equalsIgnoreCase("cardNotActive")){
                            presenter.showCardTimeUpDialog(topicIndex);
                        }else if(type.equalsIgnoreCase("expired")){
                            presenter.showCardMessageDialog();
                        }else if(type.equalsIgnoreCase("timer")){
                            presenter.showEarningTimeUpDialog(message);;
                        }
                    }else{

                            // No card-level lock applies, so the topic's own lock decides, exactly
                            // as for the other card types.
                            if(presenter.topics.get(topicIndex).isTopicLocked()!=null){
                                if(presenter.topics.get(topicIndex).isTopicLocked()){
                                    if (presenter.topics.get(topicIndex).getLockType().equalsIgnoreCase("questionLockForBronzeSolo")
                                            || presenter.topics.get(topicIndex).getLockType().equalsIgnoreCase("questionLockForSilverSolo")) {
                                        presenter.showPrimeTopicLockDialog(presenter.topics.get(topicIndex).getMessage());
                                    } else if (presenter.topics.get(topicIndex).getLockType().equalsIgnoreCase("passLockForBronzeSoloTopic")
                                            || presenter.topics.get(topicIndex).getLockType().equalsIgnoreCase("passLockForBronzeChallengeTopic")) {

                                        presenter.showBronzeUnlockDialog(topicIndex);

                                    } else if (presenter.topics.get(topicIndex).getLockType().equalsIgnoreCase("passLockForSilverSoloTopic")) {
                                        presenter.showSilverUnlockDialog(topicIndex);
                                    } else if (presenter.topics.get(topicIndex).getLockType().equalsIgnoreCase("streak")) {
                                        presenter.showTopicTimeUpDialog(topicIndex);
                                    }
                                }else{
                                    presenter.checkLearningEnabled();
                                }
                            }else{
                                presenter.checkLearningEnabled();
                            }
                    }
                }else {
                    // This topic dispatch is reached when a Prime or Flash card has a null or
                    // empty lock list.
                    if(presenter.topics.get(topicIndex).isTopicLocked()!=null){
                        if(presenter.topics.get(topicIndex).isTopicLocked()){
                            if (presenter.topics.get(topicIndex).getLockType().equalsIgnoreCase("questionLockForBronzeSolo")
                                    || presenter.topics.get(topicIndex).getLockType().equalsIgnoreCase("questionLockForSilverSolo")) {
                                presenter.showPrimeTopicLockDialog(presenter.topics.get(topicIndex).getMessage());
                            } else if (presenter.topics.get(topicIndex).getLockType().equalsIgnoreCase("passLockForBronzeSoloTopic")
                                    || presenter.topics.get(topicIndex).getLockType().equalsIgnoreCase("passLockForBronzeChallengeTopic")) {

                                presenter.showBronzeUnlockDialog(topicIndex);

                            } else if (presenter.topics.get(topicIndex).getLockType().equalsIgnoreCase("passLockForSilverSoloTopic")) {
                                presenter.showSilverUnlockDialog(topicIndex);
                            } else if (presenter.topics.get(topicIndex).getLockType().equalsIgnoreCase("streak")) {
                                presenter.showTopicTimeUpDialog(topicIndex);
                            }
                        }else{
                            presenter.checkLearningEnabled();
                        }
                    }else{
                        presenter.checkLearningEnabled();
                    }
                }
            }

        }



    }
}
