package com.gardador.yonomy.activities;

// Maps sign-up type constants to switch case indexes.
class SignUpOptionsSwitchMap {
	static final int[] map;
	
	static {
		map = new int[ActivitySignUpOptions.SignUpType.values().length];
		try {
			map[ActivitySignUpOptions.SignUpType.NONE.ordinal()] = 1;
		} catch (NoSuchFieldError e) {
		}
	}
}
