package com.linecorp.lgcorelite.state;

/**
 * 로그인 작업 상태
 */
public enum LGLoginState {
	/**
	 * 로그인 성공
	 */
	SUCCESS(0),
	/**
	 * 로그인 실패
	 */
	FAIL(1),
	/**
	 * 로그인 취소
	 */
	CANCEL(2);

	/**
	 * Numeric result code for each state: 0 success, 1 failure, 2 cancelled.
	 */
	private final int code;

	private LGLoginState(int code) {
		this.code = code;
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
