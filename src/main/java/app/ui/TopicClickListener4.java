/*
 * Handles a tap on one topic row of a TopicAdapter: it logs the tap, records the row as
 * owner.selectedIndex, then picks at most one owner action from the card's and the topic's lock
 * state. The card type chooses between two decision trees. Prime or Flash cards react to the card
 * lock types notPurchased, cardNotActive, expired and timer, while other cards react only to
 * timer. In both trees a locked card uses its own lock type, an unlocked card with a locks list
 * uses the first active entry, and with no active card lock the topic's own lock decides. A lock
 * whose type matches none of the listed strings leads to no call at all.
 */
package app.ui;

import android.text.TextUtils;
import android.view.View;

import com.gardador.yonomy.pojo.PojoNewEarningBasedOnChannel;

/**
 * position is fixed when the listener is built, so it indexes owner.topics as that list stood when
 * the row was bound.
 */
class TopicClickListener4 implements View.OnClickListener {
  final TopicAdapter owner;
  final int position;

  TopicClickListener4(TopicAdapter owner, int position) {
    this.owner = owner;
    this.position = position;
  }

  public void onClick(View v) {
    // A failure while logging is caught and printed, so the lock handling below still runs.
    try {
      owner.logTopicClickEvent(owner.topics.get(position).getTopicTitle(),
          owner.card.getCardName());
    } catch (Exception e) {
      e.printStackTrace();
    }
    // Set before any branching, so the owner holds the tapped index whichever action, if any,
    // follows.
    owner.selectedIndex = position;
    // The comparison ignores case, so "prime" or "FLASH" take the else branch. Any other card type
    // takes this branch, where a card-level lock acts only when its type is timer.
    if (!owner.card.getCardType().equalsIgnoreCase("Prime")
        && !owner.card.getCardType().equalsIgnoreCase("Flash")) {
      // A locked card skips all topic-level checks. Only a timer lock type shows the lock dialog
      // with the card message; an empty or other lock type leads to no action.
      if (owner.card.isCardLocked()) {
        if (!TextUtils.isEmpty(owner.card.getLockType())) {
          String cardLockType = owner.card.getLockType();
          String cardMessage = owner.card.getMessage();
          if (cardLockType.equalsIgnoreCase("timer")) {
            owner.showPrimeTopicLockDialog(cardMessage);
          }
        }
      } else if (owner.card.getLocks() != null && owner.card.getLocks()
          .size() > 0) {
        String lockType = "";
        String lockMessage = "";

        // first lock that is still active decides the action
        for (int k = 0; k < owner.card.getLocks()
            .size(); k++) {
          if (owner.card.getLocks()
              .get(k)
              .isCardLocked()) {
            lockType = owner.card.getLocks()
                .get(k)
                .getLockType();
            lockMessage = owner.card.getLocks()
                .get(k)
                .getMessage();
            break;
          }
        }
        // No entry in locks is active, so the tapped topic's own lock decides.
        if (TextUtils.isEmpty(lockType)) {
          // isTopicLocked returns a nullable Boolean; null and false both count as unlocked and
          // lead to checkLearningEnabled.
          if (owner.topics.get(position)
              .isTopicLocked() != null) {
            if (owner.topics.get(position)
                .isTopicLocked()) {
              String topicLockType = owner.topics.get(position)
                  .getLockType();
              // Question locks show the lock dialog with the topic's message, pass locks are
              // routed by tier, and a streak lock shows the time-up dialog. A locked topic with
              // any other type gets no action.
              if (!topicLockType.equalsIgnoreCase("questionLockForBronzeSolo") && !topicLockType.equalsIgnoreCase(
                  "questionLockForSilverSolo")) {
                if (topicLockType.equalsIgnoreCase("passLockForBronzeSoloTopic") || topicLockType.equalsIgnoreCase(
                    "passLockForBronzeChallengeTopic")) {
                  owner.showUnlockBronzeDialog(position);
                } else if (topicLockType.equalsIgnoreCase("passLockForSilverSoloTopic")) {
                  // A silver solo pass lock goes to handleTopicClick, the same call a
                  // not-purchased Prime card makes in the other branch.
                  owner.handleTopicClick(position);
                } else if (topicLockType.equalsIgnoreCase("streak")) {
                  owner.showEarningTimeUpForTopic(position);
                }
              } else {
                owner.showPrimeTopicLockDialog(owner.topics.get(position)
                    .getMessage());
              }
            } else {
              owner.checkLearningEnabled();
            }
          } else {
            owner.checkLearningEnabled();
          }
        } else if (lockType.equalsIgnoreCase("timer")) {
          owner.showPrimeTopicLockDialog(lockMessage);
        }
      } else if (owner.topics.get(position)
          .isTopicLocked() != null) {
        if (owner.topics.get(position)
            .isTopicLocked()) {
          String topicLockType = owner.topics.get(position)
              .getLockType();
          if (!topicLockType.equalsIgnoreCase("questionLockForBronzeSolo") && !topicLockType.equalsIgnoreCase(
              "questionLockForSilverSolo")) {
            if (topicLockType.equalsIgnoreCase("passLockForBronzeSoloTopic") || topicLockType.equalsIgnoreCase(
                "passLockForBronzeChallengeTopic")) {
              owner.showUnlockBronzeDialog(position);
            } else if (topicLockType.equalsIgnoreCase("passLockForSilverSoloTopic")) {
              owner.handleTopicClick(position);
            } else if (topicLockType.equalsIgnoreCase("streak")) {
              owner.showEarningTimeUpForTopic(position);
            }
          } else {
            owner.showPrimeTopicLockDialog(owner.topics.get(position)
                .getMessage());
          }
        } else {
          owner.checkLearningEnabled();
        }
      } else {
        owner.checkLearningEnabled();
      }
    } else {
      // lockType and lockMessage stay empty unless the locks loop below finds an active entry; an
      // empty lockType then hands the decision to the topic.
      boolean cardLocked = owner.card.isCardLocked();
      String lockType = "";
      String lockMessage = "";
      if (cardLocked) {
        if (!TextUtils.isEmpty(owner.card.getLockType())) {
          String cardLockType = owner.card.getLockType();
          String cardMessage = owner.card.getMessage();
          // Example: a Flash card locked with notPurchased calls showYupeeRequiredDialog with the
          // card's yupee unlock value and message, while a Prime card with the same lock goes to
          // handleTopicClick.
          if (cardLockType.equalsIgnoreCase("notPurchased")) {
            // This type check is case-sensitive, while the branch test above is not. A card typed
            // "prime" therefore reaches this point, matches neither Prime nor Flash, and nothing
            // happens.
            if (owner.card.getCardType()
                .equals("Prime")) {
              owner.handleTopicClick(position);
            } else if (owner.card.getCardType()
                .equals("Flash")) {
              owner.showYupeeRequiredDialog(owner.card.getYupeesUnlock(),
                  owner.card.getMessage());
            }
          } else if (cardLockType.equalsIgnoreCase("cardNotActive")) {
            owner.showCardTimeUpDialog(position);
          } else if (cardLockType.equalsIgnoreCase("expired")) {
            owner.showCardMessageDialog();
          } else if (cardLockType.equalsIgnoreCase("timer")) {
            owner.showPrimeTopicLockDialog(cardMessage);
          }
        }
      } else if (owner.card.getLocks() != null && owner.card.getLocks()
          .size() > 0) {
        // Same first-active-lock scan as the other branch. For example, locks [inactive, active
        // cardNotActive] stops at index 1 and leads to showCardTimeUpDialog.
        for (int l = 0; l < owner.card.getLocks()
            .size(); l++) {
          if (owner.card.getLocks()
              .get(l)
              .isCardLocked()) {
            lockType = owner.card.getLocks()
                .get(l)
                .getLockType();
            lockMessage = owner.card.getLocks()
                .get(l)
                .getMessage();
            break;
          }
        }
        if (TextUtils.isEmpty(lockType)) {
          if (owner.topics.get(position)
              .isTopicLocked() != null) {
            if (owner.topics.get(position)
                .isTopicLocked()) {
              String topicLockType = owner.topics.get(position)
                  .getLockType();
              if (!topicLockType.equalsIgnoreCase("questionLockForBronzeSolo") && !topicLockType.equalsIgnoreCase(
                  "questionLockForSilverSolo")) {
                if (topicLockType.equalsIgnoreCase("passLockForBronzeSoloTopic") || topicLockType.equalsIgnoreCase(
                    "passLockForBronzeChallengeTopic")) {
                  owner.showUnlockBronzeDialog(position);
                } else if (topicLockType.equalsIgnoreCase("passLockForSilverSoloTopic")) {
                  owner.handleTopicClick(position);
                } else if (topicLockType.equalsIgnoreCase("streak")) {
                  owner.showEarningTimeUpForTopic(position);
                }
              } else {
                owner.showPrimeTopicLockDialog(owner.topics.get(position)
                    .getMessage());
              }
            } else {
              owner.checkLearningEnabled();
            }
          } else {
            owner.checkLearningEnabled();
          }
        } else if (lockType.equalsIgnoreCase("notPurchased")) {
          if (owner.card.getCardType()
              .equals("Prime")) {
            owner.handleTopicClick(position);
          } else if (owner.card.getCardType()
              .equals("Flash")) {
            owner.showYupeeRequiredDialog(owner.card.getYupeesUnlock(),
                owner.card.getMessage());
          }
        } else if (lockType.equalsIgnoreCase("cardNotActive")) {
          owner.showCardTimeUpDialog(position);
        } else if (lockType.equalsIgnoreCase("expired")) {
          owner.showCardMessageDialog();
        } else if (lockType.equalsIgnoreCase("timer")) {
          owner.showPrimeTopicLockDialog(lockMessage);
        }
      } else if (owner.topics.get(position)
          .isTopicLocked() != null) {
        if (owner.topics.get(position)
            .isTopicLocked()) {
          String topicLockType = owner.topics.get(position)
              .getLockType();
          if (!topicLockType.equalsIgnoreCase("questionLockForBronzeSolo") && !topicLockType.equalsIgnoreCase(
              "questionLockForSilverSolo")) {
            if (topicLockType.equalsIgnoreCase("passLockForBronzeSoloTopic") || topicLockType.equalsIgnoreCase(
                "passLockForBronzeChallengeTopic")) {
              owner.showUnlockBronzeDialog(position);
            } else if (topicLockType.equalsIgnoreCase("passLockForSilverSoloTopic")) {
              owner.handleTopicClick(position);
            } else if (topicLockType.equalsIgnoreCase("streak")) {
              owner.showEarningTimeUpForTopic(position);
            }
          } else {
            owner.showPrimeTopicLockDialog(owner.topics.get(position)
                .getMessage());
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
