package com.linecorp.lgcorelite.state;

/**
 * LGCoreLite 초기화 상태
 */
public enum LGInitState {
	/**
	 * 성공
	 */
	SUCCESS(0),
	/**
	 * 실패
	 */
	FAIL(1),
	/**
	 * liteSDK를 지원하지 않는 단말
	 */
	LITMUS_FAIL(2),
	/**
	 * 초기화를 시작하지 않은 상태
	 */
	UNKNOWN(3);

	/**
	 * Numeric result code for each state: 0 success, 1 failure, 2 unsupported device, 3 not yet
	 * started.
	 */
	private final int code;

	private LGInitState(int inCode) {
		this.code = inCode;
	}

	/**
	 * 결과코드 반환
	 * 
	 * @return enum의 값에 따른 결과코드 반환
	 */
	public int getCode() {
		return code;
	}
}
