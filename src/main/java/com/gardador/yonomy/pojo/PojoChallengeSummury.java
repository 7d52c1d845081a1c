package com.gardador.yonomy.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * POJO class for the challenge summary response.
 */
public class PojoChallengeSummury {

	/**
	 * The key is spelt "ChalleneSummary" and must stay exactly so for Gson to fill this field.
	 */
	@Expose
	@SerializedName("ChalleneSummary")
	public ChalleneSummary challeneSummary;
	/**
	 * This is a boxed Boolean, unlike the flags in the other responses. A missing key leaves null,
	 * and unboxing getResultFlag() in a condition then throws NullPointerException.
	 */
	@Expose
	@SerializedName("resultFlag")
	public Boolean resultFlag;
	@Expose
	@SerializedName("successMessage")
	private String successMessage;
	@Expose
	@SerializedName("errorMessage")
	private String errorMessage;

	/**
	 * @return The ChalleneSummary.
	 */
	public ChalleneSummary getChalleneSummary() {
		return challeneSummary;
	}

	/**
	 * @return The errorMessage.
	 */
	public String getErrorMessage() {
		return errorMessage;
	}

	/**
	 * @return The resultFlag.
	 */
	public Boolean getResultFlag() {
		return resultFlag;
	}

	/**
	 * @return The successMessage.
	 */
	public String getSuccessMessage() {
		return successMessage;
	}

	/**
	 * @param challeneSummary The ChalleneSummary to set as object.
	 */
	public void setChalleneSummary(ChalleneSummary challeneSummary) {
		this.challeneSummary = challeneSummary;
	}

	/**
	 * @param errorMessage The errorMessage to set as object.
	 */
	public void setErrorMessage(String errorMessage) {
		this.errorMessage = errorMessage;
	}

	/**
	 * @param resultFlag The resultFlag to set as object.
	 */
	public void setResultFlag(Boolean resultFlag) {
		this.resultFlag = resultFlag;
	}

	/**
	 * @param successMessage The successMessage to set as object.
	 */
	public void setSuccessMessage(String successMessage) {
		this.successMessage = successMessage;
	}

	/**
	 * Holds a list of ConnectionChallenge entries plus one Other record carrying the same Win,
	 * Lose and Tie keys.
	 */
	public class ChalleneSummary {

		/**
		 * The empty list only holds for objects created through the constructor. A JSON null or
		 * the setter can replace it with null.
		 */
		@Expose
		@SerializedName("connectionChallenge")
		public List<ConnectionChallenge> connectionChallenge = new ArrayList<ConnectionChallenge>();
		@Expose
		@SerializedName("Other")
		public Other other;

		/**
		 * @return The connectionChallenge.
		 */
		public List<ConnectionChallenge> getConnectionChallenge() {
			return connectionChallenge;
		}

		/**
		 * @return The other.
		 */
		public Other getOther() {
			return other;
		}

		/**
		 * @param connectionChallenge The connectionChallenge to set as object.
		 */
		public void setConnectionChallenge(List<ConnectionChallenge> connectionChallenge) {
			this.connectionChallenge = connectionChallenge;
		}

		/**
		 * @param other The other to set as object.
		 */
		public void setOther(Other other) {
			this.other = other;
		}
	}

	/**
	 * This class is nested in the outer class rather than in ChalleneSummary, but it is referenced
	 * only from there. Win, Lose and Tie arrive as text, so parse them before adding.
	 */
	public class ConnectionChallenge {

		@Expose
		@SerializedName("Lose")
		private String lose;
		@Expose
		@SerializedName("Opponent")
		private String opponent;
		/**
		 * The key is spelt "PorfilePic" and the field follows it. Only the annotation value must
		 * match the response.
		 */
		@Expose
		@SerializedName("PorfilePic")
		private String porfilePic;
		@Expose
		@SerializedName("Tie")
		private String tie;
		@Expose
		@SerializedName("Win")
		private String win;

		/**
		 * @return The lose.
		 */
		public String getLose() {
			return lose;
		}

		/**
		 * @return The opponent.
		 */
		public String getOpponent() {
			return opponent;
		}

		/**
		 * @return The porfilePic.
		 */
		public String getPorfilePic() {
			return porfilePic;
		}

		/**
		 * @return The tie.
		 */
		public String getTie() {
			return tie;
		}

		/**
		 * @return The win.
		 */
		public String getWin() {
			return win;
		}

		/**
		 * @param lose The lose to set as object.
		 */
		public void setLose(String lose) {
			this.lose = lose;
		}

		/**
		 * @param opponent The opponent to set as object.
		 */
		public void setOpponent(String opponent) {
			this.opponent = opponent;
		}

		/**
		 * @param porfilePic The porfilePic to set as object.
		 */
		public void setPorfilePic(String porfilePic) {
			this.porfilePic = porfilePic;
		}

		/**
		 * @param tie The tie to set as object.
		 */
		public void setTie(String tie) {
			this.tie = tie;
		}

		/**
		 * @param win The win to set as object.
		 */
		public void setWin(String win) {
			this.win = win;
		}
	}

	/**
	 * Has the same Win, Lose and Tie keys as ConnectionChallenge, but without the opponent or
	 * picture fields.
	 */
	public class Other {

		@Expose
		@SerializedName("Lose")
		private String lose;
		@Expose
		@SerializedName("Tie")
		private String tie;
		@Expose
		@SerializedName("Win")
		private String win;

		/**
		 * @return The lose.
		 */
		public String getLose() {
			return lose;
		}

		/**
		 * @return The tie.
		 */
		public String getTie() {
			return tie;
		}

		/**
		 * @return The win.
		 */
		public String getWin() {
			return win;
		}

		/**
		 * @param lose The lose to set as object.
		 */
		public void setLose(String lose) {
			this.lose = lose;
		}

		/**
		 * @param tie The tie to set as object.
		 */
		public void setTie(String tie) {
			this.tie = tie;
		}

		/**
		 * @param win The win to set as object.
		 */
		public void setWin(String win) {
			this.win = win;
		}
	}
}
